package com.draranix.restingrate;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import com.phonegap.api.Plugin;

import org.apache.cordova.api.PluginResult;
import org.apache.cordova.api.PluginResult.Status;
import org.json.JSONArray;
import org.json.JSONObject;

public class RrrReminder extends Plugin {
	
	private static String TAG="RRRREMINDER";
	
	@Override
    public PluginResult execute(String action, JSONArray data, String callbackId) {
        PluginResult result = null;
        try {
        	JSONObject obj = data.getJSONObject(0);
        	String petName = (String)obj.get("pet");
        	// OK means only that the editor was opened, not that the user saved the event.
        	createEventIntent("Check Respiratory Rate For "+petName, "", "", System.currentTimeMillis());
            
        	// return the event successfully added
            result = new PluginResult(Status.OK);
        } catch (Exception e) {
        	// Any failure, including an empty array, a missing "pet" key or a failed activity
        	// start, is reported as JSON_EXCEPTION.
        	e.printStackTrace();
            result = new PluginResult(Status.JSON_EXCEPTION);
        }

        return result;
    } //execute
	
	private void createEventIntent(String eventName, String eventDescription, String eventLocation, long eventTime){
		// A call at 10:00 yields an event from 11:00 to 11:30.
		long beginTime = eventTime + 3600000; // 1 hour later
		long endTime = beginTime + 1800000; // 1/2 hour later
		Intent calIntent = new Intent(Intent.ACTION_EDIT);
		calIntent.setType("vnd.android.cursor.item/event");
		calIntent.putExtra("title", eventName);
		calIntent.putExtra("description", eventDescription);
		calIntent.putExtra("eventLocation", eventLocation);
		calIntent.putExtra("beginTime", beginTime);
		calIntent.putExtra("endTime", endTime);
		// Nothing is stored unless the user saves in the calendar's editor.
		cordova.getActivity().startActivity(calIntent);
	}
	
	/**
	 * Inserts the event and a reminder directly through the calendar content provider.
	 * Alternatively look at other option createEventIntent which uses the native calendar app
	 */
	private long createCalendarReminder(String eventName, String eventDescription, String eventLocation, long eventTime){
		Activity curActivity = cordova.getActivity();
	    ContentValues values = new ContentValues();
	    
	    // Set up the calendar
	    int calendarID = 1;
	    String eventUriString = "content://com.android.calendar/events";
	    long startTime = eventTime + 3600000; // 1 hour later
	    long endTime = startTime + 1800000; // 1/2 hour later
	    int status = 1; // confirmed
	    int visibility = 3; // public
	    int transparency = 0; // opaque.  use 1 for transparent;
	    int hasAlarm = 1; // true
	    
	    // Store All Event Details
	    values.put("calendar_id", calendarID);
	    values.put("title", eventName);
	    values.put("description", eventDescription);
	    values.put("eventLocation", eventLocation);
	    values.put("dtstart", startTime);
	    values.put("dtend", endTime);
	    values.put("eventStatus", status);
	    values.put("visibility", visibility);
	    values.put("transparency", transparency);
	    values.put("hasAlarm", hasAlarm);
	    Uri eventUri = curActivity.getApplicationContext().getContentResolver().insert(Uri.parse(eventUriString), values);
	    // The new event's ID is the last path segment of the returned URI; the reminder row links
	    // to it.
	    long eventID = Long.parseLong(eventUri.getLastPathSegment());
	    
	    // Set up the reminder details for this new event
	    String reminderUriString = "content://com.android.calendar/reminders";
	    // Fires 5 minutes before start, i.e. 55 minutes after the call.
	    ContentValues valuesReminders = new ContentValues();
	    valuesReminders.put("event_id", eventID);
	    valuesReminders.put("minutes", 5); // Minutes is a integer
	    valuesReminders.put("method", 1); // Alert Methods:  Default(0), Alert(1), Email(2), SMS(3)
	    curActivity.getApplicationContext().getContentResolver().insert(Uri.parse(reminderUriString), valuesReminders);
	    return eventID;
	}
	
}
