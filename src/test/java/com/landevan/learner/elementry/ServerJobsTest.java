/*
 * Exercises the screens that talk to the server on port 443: registration, the forum's topics and
 * replies, and syncing the launch log from the local database. Their results arrive from
 * background work. Each test therefore waits with Host.waitFor on a toast text or on list content
 * instead of reading at once. register and reply fill in a form and press its button. row and rows
 * scroll a RecyclerView to each position so its view holder exists before it is read.
 */
package com.landevan.learner.elementry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /**
     * Topic titles in the list's order; the one at index 1 is expected to carry post_id "2".
     */
    private static final String[] TOPICS = {"Talk about your friend.", "Describe your route.",
            "Boast about our neighbours.", "Impossible things for you."};

    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // Mode 0 is MODE_PRIVATE; the "LoginCounter" file is where the app keeps the learner.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("LoginCounter", 0);
    }

    @Test
    public void registrationReachesTheServer() throws Exception {
        // a wifi-only device on its wifi: it has no mobile network
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Mobile info removed and a connected wifi set, so the device looks online through wifi
        // only.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Mixed-case input; the saved name and email are expected in lower case below.
        Register form = register("Ann", "Ann@Example.org");
        // The registration answer comes later, so the test waits for the success toast before
        // checking preferences.
        Host.waitFor(() -> "Successfully registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ann", prefs.getString("username", null));
        assertEquals("ann@example.org", prefs.getString("email", null));
        assertEquals(1, prefs.getInt("count", 0));
        // After success the form restarts the launcher.
        assertEquals(FlashActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationFormRefusesMissingOrBadFields() throws Exception {
        // An empty name is refused by toast; "count" must then read 0, and the default of -1 shows
        // that a value is stored.
        register("", "ann@example.org");
        assertEquals("Please fill the 'user name' field.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getInt("count", -1));
        // An email with no dot after the @ is refused and no screen is started.
        Register form = register("Ann", "ann@example");
        assertEquals("Please check! Email is not a valid address.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void forumListsTopicsAndAPostedReplyShowsAndSetsTheMark() throws Exception {
        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class).setup().get();
        RecyclerView topics = forum.findViewById(R.id.recycler_view);
        // The adapter is only set once topics have come from the server.
        Host.waitFor(() -> topics.getAdapter() != null);
        assertEquals(Arrays.asList(TOPICS), rows(topics, R.id.topic));
        // Row 1 opens the second topic.
        row(topics, 1).performClick();
        Activity inner = Host.follow(forum);
        assertEquals("2", inner.getIntent().getStringExtra("post_id"));
        assertEquals(TOPICS[1], ((TextView) inner.findViewById(R.id.topic_title)).getText().toString());
        inner.findViewById(R.id.btnPostReply).performClick();
        // The reply button opens a post form; reply fills and submits it, and the screen it starts
        // is followed to the reply list.
        Activity shown = Host.follow(reply(Host.follow(inner), "I walk past the bank and the lake."));
        RecyclerView replies = shown.findViewById(R.id.recycler_view);
        Host.waitFor(() -> rows(replies, R.id.reply).contains("I walk past the bank and the lake."));
        Host.waitFor(() -> "Reply posted".equals(ShadowToast.getTextOfLatestToast()));
        // Posting a reply sets a mark of 1 for entry 10 in the local database.
        assertEquals(1, new MySQLiteHelper(forum).getMark(10).getMarks());
        shown.findViewById(R.id.btnPostReply).performClick();
        // An empty reply is refused with a toast.
        reply(Host.follow(shown), "");
        Host.waitFor(() -> "The reply is empty".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void launchLogIsSyncedOnce() throws Exception {
        // A registered learner; the launch is expected to leave one log row waiting for sync.
        prefs.edit().putInt("count", 1).putString("email", "ann@example.org").commit();
        Activity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        DatabaseAdapter logs = new DatabaseAdapter(flash);
        assertEquals(1, logs.dbSyncCount());
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(flash).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.contains(SyncDatabases.class.getName()));
        // The first sync uploads the row, so the waiting count drops to 0.
        Robolectric.buildActivity(SyncDatabases.class).setup();
        Host.waitFor(() -> logs.dbSyncCount() == 0 && "DB Sync completed!".equals(ShadowToast.getTextOfLatestToast()));
        // A second sync has nothing left to send and reports the databases in sync.
        Robolectric.buildActivity(SyncDatabases.class).setup();
        assertEquals("SQLite and Remote MySQL DBs are in Sync!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills the registration form, choosing index 1 in each spinner and answering yes, then
     * presses register and returns the form for checks.
     */
    private static Register register(String name, String email) {
        Register form = Robolectric.buildActivity(Register.class).setup().get();
        ((EditText) form.findViewById(R.id.editTextUserName)).setText(name);
        EditText emailField = form.findViewById(R.id.editTextEmail);
        emailField.setText(email);
        for (int id : new int[]{R.id.spinnerGender, R.id.spinnerAgeGroups, R.id.spinnerCountry, R.id.spinnerStudentship}) {
            ((Spinner) form.findViewById(id)).setSelection(1);
        }
        ((RadioButton) form.findViewById(R.id.radioYes)).performClick();
        shadowOf(form).setCurrentFocus(emailField); // the field the learner typed in last
        form.findViewById(R.id.buttonRegister).performClick();
        return form;
    }

    private static Activity reply(Activity post, String text) {
        EditText field = post.findViewById(R.id.reply);
        // Focus is set to the field before typing, as register does.
        shadowOf(post).setCurrentFocus(field);
        field.setText(text);
        post.findViewById(R.id.buttonReply).performClick();
        return post;
    }

    /**
     * Scroll and idle so the row is laid out; findViewHolderForAdapterPosition gives null for rows
     * not laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // A null adapter gives an empty list, so waitFor can poll this before the data arrives.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
