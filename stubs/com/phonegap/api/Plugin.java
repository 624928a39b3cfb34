// Stand-in for Cordova 2.x's plugin base class, which no registry serves.
package com.phonegap.api;

import org.apache.cordova.DroidGap;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

public abstract class Plugin {
    public DroidGap cordova;

    public abstract PluginResult execute(String action, JSONArray data, String callbackId);
}
