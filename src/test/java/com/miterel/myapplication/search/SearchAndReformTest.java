package com.miterel.myapplication.search;

import static com.miterel.myapplication.Screens.click;
import static com.miterel.myapplication.Screens.next;
import static com.miterel.myapplication.Screens.open;
import static com.miterel.myapplication.Screens.page;
import static com.miterel.myapplication.Screens.row;
import static com.miterel.myapplication.Screens.rows;
import static com.miterel.myapplication.Screens.start;
import static com.miterel.myapplication.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.google.android.material.tabs.TabLayout;
import com.miterel.myapplication.R;
import com.miterel.myapplication.Screens;
import com.miterel.myapplication.bravolio.Convonsion2_Activity;
import com.miterel.myapplication.judge.Judge3_Activity;
import com.miterel.myapplication.reform.Reform2_Acivity;
import com.miterel.myapplication.reform.Reform_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import app.law.view.ContentSearchFragment;
import app.law.view.TitleSearchFragment;

/** The law search's two tabs, its detailed results, and the reform screens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndReformTest {

    @Rule
    public Screens screens = new Screens();

    private static void search(Fragment page, int input, int button, String text) {
        ((EditText) page.requireView().findViewById(input)).setText(text);
        page.requireView().findViewById(button).performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static SearchConetnt_AcricityResult results(String type, String keyword) {
        return open(SearchConetnt_AcricityResult.class, "type_search", type, "keyword", keyword);
    }

    private static Reform2_Acivity letter(String letter) {
        return open(Reform2_Acivity.class, "title", letter);
    }

    /**
     * Moves the main looper's clock forward and runs the tasks that fall due. Use it where no
     * event can be awaited.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void titleSearchListsLawsAndConventionsThatOpen() {
        Search_Activity screen = start(Search_Activity.class);
        assertEquals("جستجو در عنوان", ((TabLayout) screen.findViewById(R.id.tblayout)).getTabAt(0).getText());
        TitleSearchFragment page = (TitleSearchFragment) page(screen, 0);
        // a second tap before the first reply lists each result once
        AtomicInteger replies = new AtomicInteger();
        // Counts finished requests, because the two taps must both be answered before the rows are
        // checked. Waiting on the row count alone could pass between the two replies.
        page.requestManager.requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                replies.incrementAndGet();
            }
        });
        search(page, R.id.edt_search_title, R.id.img_search_title, "مدنی");
        // Taps a second time before the first reply arrives.
        page.searchButton.performClick();
        waitUntil(() -> replies.get() == 2);
        // Two rows after two replies shows that the results were not added twice, which would give
        // four rows.
        assertEquals(2, rows(page.lawRecycler));
        assertEquals("2مورد", page.ghavaninCount.getText().toString());
        assertEquals("1مورد", page.convonsionCount.getText().toString());

        page.cardOne.performClick();
        assertEquals(View.VISIBLE, page.lawRecycler.getVisibility());
        // Row 1, not row 0, is the law that opens with group 12.
        View law = row(page.lawRecycler, 1);
        assertEquals("قانون آیین دادرسی مدنی", text(law, R.id.txt_title_search));
        law.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Judge3_Activity.class.getName(), opened.getComponent().getClassName());
        // The group id is passed as a String extra, not an int.
        assertEquals("12", opened.getStringExtra("group_id"));

        page.cardTwo.performClick();
        row(page.conventionRecycler, 0).performClick();
        Convonsion2_Activity articles = next(screen, Convonsion2_Activity.class);
        assertEquals("511", articles.getIntent().getStringExtra("id"));
        // The articles load after the screen opens, so wait for the row.
        waitUntil(() -> rows(articles.recycler) == 1);
    }

    @Test
    public void contentSearchCountsEachKindAndOpensItsMatches() {
        Search_Activity screen = start(Search_Activity.class);
        ContentSearchFragment page = (ContentSearchFragment) page(screen, 1);
        search(page, R.id.edt_search_content, R.id.img_search_content, "دادگاه");
        // The counts appear only after the reply, so wait for one of them to become visible.
        waitUntil(() -> page.typeThreeCount.getVisibility() == View.VISIBLE);
        // The five kinds are listed in this order: one, two, three, four, five.
        assertEquals(List.of("1", "0", "2", "0", "0"), List.of(page.typeOneCount.getText().toString(),
                page.typeTwoCount.getText().toString(), page.typeThreeCount.getText().toString(),
                page.typeFourCount.getText().toString(), page.typeFiveCount.getText().toString()));

        page.typeThreeLayout.performClick();
        SearchConetnt_AcricityResult votes = next(screen, SearchConetnt_AcricityResult.class);
        assertEquals("دادگاه", votes.keyword);
        View vote = row(votes.resultList, 0);
        assertEquals(2, rows(votes.resultList));
        assertEquals("۱۳۶۵/۰۳/۱۲", text(vote, R.id.txt_title_three));

        vote.findViewById(R.id.img_copy_privacy).performClick();
        ClipboardManager clipboard = (ClipboardManager) votes.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("رأی وحدت رویه شماره ۱"));
        vote.findViewById(R.id.img_share_privacy).performClick();
        // The share goes through a chooser, and the text to share is in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(votes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the date, then a newline, then the vote's title.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("۱۳۶۵/۰۳/۱۲\nرأی وحدت رویه شماره ۱"));
    }

    @Test
    public void emptyQuerySendsNothing() {
        Search_Activity screen = start(Search_Activity.class);
        TitleSearchFragment titles = (TitleSearchFragment) page(screen, 0);
        search(titles, R.id.edt_search_title, R.id.img_search_title, "");
        ContentSearchFragment contents = (ContentSearchFragment) page(screen, 1);
        search(contents, R.id.edt_search_content, R.id.img_search_content, "");
        // No reply or event can be awaited, so wait half a second and then check that no request
        // showed progress or filled the list.
        idle(500);
        assertEquals(View.GONE, titles.ghavaninProgress.getVisibility());
        assertEquals(View.GONE, contents.typeOneProgress.getVisibility());
        // With an empty query the count stays visible. After a failed request (below) it is
        // hidden.
        assertEquals(View.VISIBLE, contents.typeOneCount.getVisibility());
        assertNull(titles.lawRecycler.getAdapter());
    }

    @Test
    public void reformListsALettersEntriesAndFiltersThem() {
        Reform_Activity grid = start(Reform_Activity.class);
        Set<String> letters = new HashSet<>();
        grid.items.forEach(item -> letters.add(item.term));
        // Items can repeat a letter, so count distinct terms: 32 letters.
        assertEquals(32, letters.size());
        row(grid.list, 0).performClick();

        Reform2_Acivity entries = next(grid, Reform2_Acivity.class);
        assertEquals("براساس حرف آ", text(entries.getWindow().getDecorView(), R.id.txt_title_reform));
        waitUntil(() -> rows(entries.list) == 2);

        click(entries, R.id.img_search_);
        // The search sheet is the only fragment on this screen.
        DialogFragment dialog = (DialogFragment) entries.getSupportFragmentManager().getFragments().get(0);
        View sheet = dialog.getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.edt_search_dialog)).setText("مدنی");
        sheet.findViewById(R.id.btn_search).performClick();
        // The cancel control shows only once the filtered reply has arrived.
        waitUntil(() -> entries.cancelFilter.getVisibility() == View.VISIBLE);
        assertEquals(1, rows(entries.list));
        View entry = row(entries.list, 0);
        assertEquals("آیین دادرسی مدنی", text(entry, R.id.txt_title_three));
        entry.findViewById(R.id.img_share_privacy).performClick();
        Intent share = shadowOf(entries).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("آیین دادرسی مدنی\nاصلاح ماده ۴۸"));

        click(entries, R.id.txt_cancel_filter);
        waitUntil(() -> rows(entries.list) == 2);
        assertEquals(View.GONE, entries.cancelFilter.getVisibility());
    }

    @Test
    public void emptyResultsShowTheEmptyView() {
        SearchConetnt_AcricityResult results = results("1", "کنوانسیون");
        waitUntil(() -> results.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.loadingLayout.getVisibility());
        Reform2_Acivity entries = letter("ب");
        waitUntil(() -> entries.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, entries.loadLayout.getVisibility());
    }

    @Test
    public void failedRequestsShowTheirErrors() {
        Search_Activity screen = start(Search_Activity.class);
        TitleSearchFragment titles = (TitleSearchFragment) page(screen, 0);
        // Opens and loads the letter's screen while the backend still answers, so its later search
        // can fail on a filled list.
        Reform2_Acivity searched = letter("آ");
        waitUntil(() -> rows(searched.list) == 2);
        search(titles, R.id.edt_search_title, R.id.img_search_title, "مدنی");
        waitUntil(() -> rows(titles.lawRecycler) == 2);
        titles.cardOne.performClick();
        idle(100);
        // From here on, every request fails to connect.
        screens.backend.stop();

        // the next search takes the last one's rows away while it waits, and fails
        search(titles, R.id.edt_search_title, R.id.img_search_title, "مدنی");
        idle(100);
        // 100 ms after the tap, the old rows are already gone.
        assertEquals(0, titles.lawRecycler.getChildCount());
        idle(150);
        waitUntil(() -> titles.ghavaninProgress.getVisibility() == View.GONE);
        // A failed title search leaves the count empty.
        assertEquals("", titles.ghavaninCount.getText().toString());
        ContentSearchFragment contents = (ContentSearchFragment) page(screen, 1);
        search(contents, R.id.edt_search_content, R.id.img_search_content, "دادگاه");
        waitUntil(() -> contents.typeOneProgress.getVisibility() == View.GONE);
        assertEquals(View.GONE, contents.typeOneCount.getVisibility());

        // a failed search keeps the letter's screen open; a failed load closes it and the results
        searched.onSearch("مدنی");
        waitUntil(() -> searched.loadLayout.getVisibility() == View.GONE);
        assertFalse(searched.isFinishing());
        assertEquals(0, searched.list.getChildCount());
        assertEquals("خطا در ارتباط با سرور", ShadowToast.getTextOfLatestToast());
        // Each of these screens is opened fresh after the backend stopped, and each closes itself
        // on its failed first load.
        for (Supplier<Activity> open : List.<Supplier<Activity>>of(() -> letter("آ"), () -> results("1", "مال"))) {
            // Clears the toast first, so that the previous failure's toast cannot satisfy the
            // check below.
            ShadowToast.reset();
            Activity closing = open.get();
            waitUntil(closing::isFinishing);
            assertEquals("خطا در ارتباط با سرور", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backClosesEachScreen() {
        // All four screens are created before any back tap.
        for (Activity screen : List.of(start(Search_Activity.class), results("1", "مال"),
                start(Reform_Activity.class), letter("آ"))) {
            click(screen, R.id.imgBack);
            // The screen's class name is the failure message, so it names the screen that did not
            // close.
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }
}
