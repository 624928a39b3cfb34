// Stand-in for Cordova 2.x's plugin result, which no registry serves.
package org.apache.cordova.api;

public class PluginResult {
    public enum Status { OK, JSON_EXCEPTION }

    private final Status status;

    public PluginResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
