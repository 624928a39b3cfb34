// Stand-in for Cordova 2.x's host activity, which no registry serves: it shows the splash, loads the
// page into a WebView and hands the page's cordova.exec calls to the plugins named in res/xml/config.xml.
package org.apache.cordova;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.phonegap.api.Plugin;

import org.json.JSONArray;
import org.xmlpull.v1.XmlPullParser;

public class DroidGap extends Activity {
    private int splashscreen;

    public void setIntegerProperty(String name, int value) {
        // This stub keeps only splashscreen and drops other names, whereas Cordova's DroidGap
        // stores every property.
        if ("splashscreen".equals(name)) splashscreen = value;
    }

    public void loadUrl(String url, int time) {
        Dialog splash = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        splash.getWindow().setBackgroundDrawableResource(splashscreen);
        splash.show();
        new Handler().postDelayed(splash::dismiss, time);
        WebView view = new WebView(this);
        view.getSettings().setJavaScriptEnabled(true);
        view.addJavascriptInterface(this, "cordova");
        setContentView(view);
        view.loadUrl(url);
    }

    @JavascriptInterface
    public String exec(String service, String action, String args) throws Exception {
        try (XmlResourceParser xml = getResources().getXml(getResources().getIdentifier("config", "xml", getPackageName()))) {
            while (xml.next() != XmlPullParser.END_DOCUMENT) {
                if ("plugin".equals(xml.getName()) && service.equals(xml.getAttributeValue(null, "name"))) {
                    // A new plugin is built on each call here, unlike Cordova, which keeps one per
                    // service.
                    Plugin plugin = (Plugin) Class.forName(xml.getAttributeValue(null, "value")).getDeclaredConstructor().newInstance();
                    plugin.cordova = this;
                    return plugin.execute(action, new JSONArray(args), null).getStatus().name();
                }
            }
        }
        return null;
    }

    public Activity getActivity() {
        return this;
    }
}
