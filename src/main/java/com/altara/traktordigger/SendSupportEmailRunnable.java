/*
 * Opens a chooser for sending a plain-text support email whose subject carries the device's
 * Settings.Secure.ANDROID_ID; if starting it throws ActivityNotFoundException, it opens the
 * support web page instead.
 */
package com.altara.traktordigger;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class SendSupportEmailRunnable implements Runnable {
    final myMenuWorlds menuWorlds;

    SendSupportEmailRunnable(myMenuWorlds menuWorlds) {
        this.menuWorlds = menuWorlds;
    }


    public void run() {
        String title = "Send email to Sample Studio";
        // getString can return null, and concatenation then puts the text null into the subject.
        String deviceID = Settings.Secure.getString(menuWorlds.getBaseContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Create the intent
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // Set the recipient and subject of the intent
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Support Request for China Device ID# " + deviceID);
        emailIntent.setType("text/plain");
        // fallback: open the support web page
        Intent emailWebIntent = new Intent(Intent.ACTION_VIEW);
        emailWebIntent.setData(Uri.parse("http://www.studio.example/support"));
        // Only ActivityNotFoundException leads to the fallback; the web intent is built
        // beforehand, so the catch only launches it.
        try {
            menuWorlds.startActivity(Intent.createChooser(emailIntent, title));
        }
        catch (ActivityNotFoundException ex) {
            menuWorlds.startActivity(emailWebIntent);
        }
    }
}
