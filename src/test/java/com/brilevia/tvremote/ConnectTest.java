/*
 * Runs the connect screen once for each of the seven types. With a network it waits out its delay,
 * and a click on the connect row then saves the remote and starts the remote screen at the same
 * index in REMOTES. Afterwards the saved list holds one row per type, in that order. When offline,
 * a click starts the TV remote after only a short idle.
 */
package com.brilevia.tvremote;

import static com.brilevia.tvremote.Screens.idle;
import static com.brilevia.tvremote.Screens.offline;
import static com.brilevia.tvremote.Screens.open;
import static com.brilevia.tvremote.Screens.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.brilevia.tvremote.activity.ActivityConnectivity;
import com.brilevia.tvremote.activity.ActivityRemoteAc;
import com.brilevia.tvremote.activity.ActivityRemoteAv;
import com.brilevia.tvremote.activity.ActivityRemoteBox;
import com.brilevia.tvremote.activity.ActivityRemoteCamera;
import com.brilevia.tvremote.activity.ActivityRemoteDvd;
import com.brilevia.tvremote.activity.ActivityRemoteProjector;
import com.brilevia.tvremote.activity.ActivityRemoteTv;
import com.brilevia.tvremote.helper.DBManager;
import com.brilevia.tvremote.model.RemoteDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * TYPES and REMOTES are parallel arrays, and RemoteAllTest reuses both, so reordering one
     * means reordering the other.
     */
    static final String[] TYPES = {"tv", "box", "av", "ac", "dvd", "pro", "camera"};
    @SuppressWarnings("unchecked")
    static final Class<? extends Activity>[] REMOTES = new Class[]{ActivityRemoteTv.class, ActivityRemoteBox.class,
            ActivityRemoteAv.class, ActivityRemoteAc.class, ActivityRemoteDvd.class, ActivityRemoteProjector.class,
            ActivityRemoteCamera.class};

    @Test
    public void connectSavesTheRemoteAndOpensTheScreenOfItsType() {
        for (int i = 0; i < TYPES.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityConnectivity.class)
                    .putExtra("remote_name", "Brand " + i).putExtra("type", TYPES[i]);
            ActivityConnectivity screen = open(ActivityConnectivity.class, intent);
            // Five seconds covers the connect row's hide-then-show cycle traced in BrandListTest,
            // so the row is clickable.
            idle(5000);
            screen.findViewById(R.id.llConnecting).performClick();
            idle(200);
            // started removes the next queued intent, so each round must start this screen first,
            // or the check fails.
            started(REMOTES[i]);
        }
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        db.open();
        // Robolectric gives each test a fresh application, so only the seven saves made here are
        // present. Index 6 is the last one saved, the camera.
        List<RemoteDetail> saved = db.getAllRemote();
        assertEquals(TYPES.length, saved.size());
        assertEquals("camera", saved.get(6).getType());
        assertEquals("Brand 6", saved.get(6).getName());
    }

    @Test
    public void offlineConnectOpensTheRemoteAtOnce() {
        offline();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityConnectivity.class)
                .putExtra("remote_name", "LG").putExtra("type", "tv");
        open(ActivityConnectivity.class, intent).findViewById(R.id.llConnecting).performClick();
        // Only 100 ms pass before the check, so when offline the remote starts without the online
        // wait.
        idle(100);
        started(ActivityRemoteTv.class);
    }
}
