/*
 * Checks the app's screen flow in Robolectric. It covers launch routing from FlashActivity by the
 * "LoginCounter" preferences, the help screen's skip and content buttons, and each lesson's tabs
 * and toolbar title. It also covers the lesson back button and the score card with its menu. Each
 * test starts the server through Host.start and shares the preferences file the app uses. A test
 * presets a learner by writing keys before a screen is built. Screens are reached with
 * Host.follow, which consumes each started intent.
 */
package com.landevan.learner.elementry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * The app's "LoginCounter" preferences; the tests write "count", "email" and "username" and
     * read "skipped".
     */
    private SharedPreferences login;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // The same file ServerJobsTest opens with mode 0, which equals MODE_PRIVATE.
        login = RuntimeEnvironment.getApplication()
                .getSharedPreferences("LoginCounter", Context.MODE_PRIVATE);
    }

    @Test
    public void firstLaunchOpensTheRegistrationForm() throws Exception {
        // With no "count" stored, the launcher finishes itself and starts the registration form.
        Activity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        assertTrue(flash.isFinishing());
        assertTrue(Host.follow(flash) instanceof Register);
    }

    @Test
    public void registeredLearnerSeesHelpThenSkipsItOnLaterLaunches() throws Exception {
        // A count of 1 with an email marks a registered learner; commit writes at once, so the
        // launcher built next reads it.
        login.edit().putInt("count", 1).putString("email", "ann@example.com").commit();
        // "skipped" is not yet set on this launch, so the launcher routes to HelpActivity.
        Activity help = Host.follow(Robolectric.buildActivity(FlashActivity.class).setup().get());
        assertTrue(help instanceof HelpActivity);

        ((CheckBox) help.findViewById(R.id.chkSkip)).setChecked(true);
        // With skip checked, Continue is expected to store "skipped" as 1 (asserted below) and
        // start the main screen.
        help.findViewById(R.id.btnContinue).performClick();
        Activity main = Host.follow(help);
        assertTrue(main instanceof MainLearnerActivity);
        assertEquals("Home", ((Toolbar) main.findViewById(R.id.tool_bar)).getTitle().toString());
        androidx.recyclerview.widget.RecyclerView drawer = main.findViewById(R.id.RecyclerView);
        // The drawer's row 0 is the header; idling lays it out so its view holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView header = drawer.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.circleView);
        assertNotNull(header.getDrawable());
        assertEquals(1, login.getInt("skipped", 0));

        // Second launch, now with "skipped" at 1, so help is bypassed.
        Activity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        java.util.Set<String> opened = new java.util.HashSet<>();
        // Drains every intent the launcher started; here it starts two screens, and a set makes
        // their order irrelevant.
        for (Intent i; (i = shadowOf(flash).getNextStartedActivity()) != null; ) {
            opened.add(i.getComponent().getShortClassName());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(".SyncDatabases", ".MainLearnerActivity")), opened);
    }

    @Test
    public void helpContentButtonOffersTheLinkInAChooser() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.btnEFAContent).performClick();
        // The chooser is read, not followed, since Host.follow needs an explicit component.
        Intent chooser = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_VIEW, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void everyLessonInTheDrawerShowsItsTabs() {
        // Tab titles per lesson, lesson n at index n - 1; each row's length is also the expected
        // page count.
        String[][] titles = {
                {"Introduce Yourself", "Introduce a Friend", "Getting to Know Others"},
                {"Simple Present", "Questions and Negatives", "Activities"},
                {"Giving Directions", "Prepositions", "More on Prepositions", "Activities"},
                {"Simple Past", "Future Tense", "Activities"},
                {"Asking for Permission", "Accepting or Refusing", "Writing Request Letters",
                        "Notes to Request Permission", "Activities"},
                {"Simple Past Tense", "Adverbs of Time", "Wh- Questions in the Past",
                        "Regular and Irregular Verbs", "Activities"},
                {"Boasting about Neighbours", "Comparatives", "Superlatives", "Activities"},
                {"Nature", "Use of Articles", "Countable and Uncountable", "Activities"},
                {"Form words with prefixes and suffixes", "Activities"},
                {"either/ neither, nor/or", "Activities"},
                {"Negative Questions", "Activities"},
                {"Countable and Uncountable", "How many?", "How much?", "Some, any and a lot of", "Activities"},
                {"Questions in the Passive", "Using the Passive", "Impersonal Pronouns", "Activities"},
                {"The past Continuous", "Activities"},
                {"Punctuation Marks", "Intonation Patterns", "Capitals and Punctuation", "Activities"},
                {"Skimming", "Activities"},
                {"Effective Telephone Communication", "Activities"},
                {"Notice", "Posters", "Activities"},
                {"Ready to Twist Your Tongue?!!!", "Activities"},
                {"Using the Dictionary", "Activities"},
                {"Send an e-card", "Activities"},
                {"A Team", "Activities"}};
        // Runs over all 22 rows of titles; each round opens a new main screen through
        // Host.lessonPage.
        for (int lesson = 1; lesson <= 22; lesson++) {
            // Page 0's view only serves to reach the root and the shared pager.
            ViewPager pager = (ViewPager) Host.lessonPage(lesson, 0).getRootView().findViewById(R.id.pager);
            PagerAdapter adapter = pager.getAdapter();
            String[] expected = titles[lesson - 1];
            assertEquals("lesson " + lesson, expected.length, adapter.getCount());
            for (int page = 0; page < expected.length; page++) {
                assertEquals(expected[page], adapter.getPageTitle(page));
                // Every page's fragment class name starts with the two-digit lesson, e.g. lesson 7
                // gives "Lesson07".
                assertTrue(adapter.instantiateItem(pager, page).getClass().getSimpleName()
                        .startsWith(String.format("Lesson%02d", lesson)));
            }
            PagerTabStrip strip = (PagerTabStrip) pager.findViewById(R.id.pager_tab_strip);
            // A PagerTitleStrip holds the previous, current and next titles as children 0, 1 and
            // 2, so child 1 is the title of page 0.
            assertEquals(expected[0], ((TextView) strip.getChildAt(1)).getText().toString());
            Toolbar toolbar = (Toolbar) pager.getRootView().findViewById(R.id.tool_bar);
            // For example lesson 7 must show a title starting "Lesson 07 - ".
            assertTrue(toolbar.getTitle().toString().startsWith(String.format("Lesson %02d - ", lesson)));
        }
    }

    @Test
    public void backButtonOfLesson01TurnsToThePreviousPage() {
        // Starts on page 1 so the back button has an earlier page to turn to.
        ViewPager pager = (ViewPager) Host.lessonPage(1, 1).getRootView().findViewById(R.id.pager);
        pager.findViewById(R.id.back_button).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void scoreCardShowsTheMarksAndItsMenuOpensTheOtherScreens() throws Exception {
        // Marks go through the app's own helper before the card is built, so the card reads them
        // when it is created; these two are expected to show as tx2, tx5 and a total of 1.
        MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
        db.updateMark(4, 1);
        db.updateMark(14, 1);
        // The card hands this name to the forum as the USER_NAME extra, checked below.
        login.edit().putString("username", "ann").commit();
        scorecard card = Robolectric.buildActivity(scorecard.class).setup().get();
        assertEquals("1", ((TextView) card.findViewById(R.id.tx2)).getText().toString());
        assertEquals("1", ((TextView) card.findViewById(R.id.tx5)).getText().toString());
        assertEquals("1", ((TextView) card.findViewById(R.id.total)).getText().toString());

        // RoboMenuItem lets the handler run without an inflated menu.
        card.onOptionsItemSelected(new RoboMenuItem(R.id.community_menu));
        // The forum is checked by its intent only; it is not opened.
        Intent forum = shadowOf(card).getNextStartedActivity();
        assertEquals(ForumActivity.class.getName(), forum.getComponent().getClassName());
        assertEquals("ann", forum.getStringExtra(scorecard.USER_NAME));

        card.onOptionsItemSelected(new RoboMenuItem(R.id.favourites_menu));
        Activity favourites = Host.follow(card);
        // Lets the favourites screen attach HomeFavourites into R.id.container before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Favourites", ((Toolbar) favourites.findViewById(R.id.tool_bar)).getTitle());
        assertTrue(((androidx.fragment.app.FragmentActivity) favourites).getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof HomeFavourites);

        // A new card, so the home choice is checked on a screen that has not finished.
        card = Robolectric.buildActivity(scorecard.class).setup().get();
        card.onOptionsItemSelected(new RoboMenuItem(R.id.home_menu));
        assertTrue(Host.follow(card) instanceof MainLearnerActivity);
        // Choosing home also finishes the card.
        assertTrue(card.isFinishing());
    }
}
