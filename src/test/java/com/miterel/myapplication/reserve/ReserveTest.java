package com.miterel.myapplication.reserve;

import static com.miterel.myapplication.Screens.click;
import static com.miterel.myapplication.Screens.next;
import static com.miterel.myapplication.Screens.open;
import static com.miterel.myapplication.Screens.row;
import static com.miterel.myapplication.Screens.rows;
import static com.miterel.myapplication.Screens.shownSnackbar;
import static com.miterel.myapplication.Screens.snackbar;
import static com.miterel.myapplication.Screens.start;
import static com.miterel.myapplication.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;
import com.miterel.myapplication.Screens;
import com.miterel.myapplication.fragment.profileFragment.activity.Trancation_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.session.SessionManager;

/** The three booking steps, from categories to the payment link, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ReserveTest {

    /**
     * Toast and snackbar text that steps one and two show when a required choice is missing. It is
     * compared exactly, so a change in the layout text breaks these checks.
     */
    private static final String ASK = "لطفا موارد لازم را انتخاب کنید";
    /**
     * Error text every step shows when a request fails. The last test stops the backend to make
     * every request fail.
     */
    private static final String ERROR = "خطا در ارتباط با سرور";

    @Rule
    public Screens screens = new Screens();

    /**
     * Opens step two with the extras step one sends: gender "1", category "1" and sub category
     * "12", all as strings.
     */
    private static Step_Two_Activity stepTwo() {
        return open(Step_Two_Activity.class, "GENDER", "1", "CAT_ID_RESERVE", "1", "SUB_ID_RESERVE", "12");
    }

    /**
     * Uses the first day's first time with type "1" and week "1", so only the three form fields
     * vary.
     */
    private static Step_Tree_Activity stepThree(String name, String mobile, String description) {
        return stepThree("10:00", "1", "1", name, mobile, description);
    }

    /**
     * Step three receives the same extras step two sends. Each booking in the transactions test
     * passes its own time, type and week.
     */
    private static Step_Tree_Activity stepThree(String time, String type, String week, String name, String mobile,
            String description) {
        Step_Tree_Activity screen = open(Step_Tree_Activity.class, "GENDER", "1", "CAT_ID_RESERVE", "1",
                "SUB_ID_RESERVE", "12", "DURATION", time, "TYP", type, "WEEK", week);
        ((EditText) screen.findViewById(R.id.edt_name)).setText(name);
        ((EditText) screen.findViewById(R.id.edt_mobile)).setText(mobile);
        ((EditText) screen.findViewById(R.id.edt_description)).setText(description);
        return screen;
    }

    @Test
    public void stepOneTakesTheAdviserAndSubCategoryToStepTwo() {
        Step_One_Reserve screen = start(Step_One_Reserve.class);
        View legal = row(screen.categoryList, 0);
        assertEquals("حقوقی", ((TextView) legal.findViewById(R.id.txt_title_question)).getText().toString());
        assertEquals(View.VISIBLE, row(screen.categoryList, 1).findViewById(R.id.txt_Empty).getVisibility());
        legal.findViewById(R.id.rltv_close).performClick();
        assertEquals(View.VISIBLE, legal.findViewById(R.id.lnr_question).getVisibility());
        // Sub items only show once the row is tapped open, so the tap on rltv_close has to come
        // first.
        row((RecyclerView) legal.findViewById(R.id.rc_SubItem), 1).performClick();
        assertEquals(" دسته : خانواده", screen.subCategoryText.getText().toString());
        click(screen, R.id.rd_man);
        assertEquals(" مشاور : آقا", screen.genderText.getText().toString());
        click(screen, R.id.chk_privacy);
        click(screen, R.id.btn_next);

        Step_Two_Activity two = next(screen, Step_Two_Activity.class);
        // The man button gives gender "2". The second sub item of the first category row gives
        // category "1" and sub category "12".
        assertEquals(List.of("2", "1", "12"), List.of(two.gender, two.categoryId, two.subCategoryId));
    }

    @Test
    public void stepTwoTakesADayAndOneOfItsFreeTimesToStepThree() {
        Step_Two_Activity screen = stepTwo();
        row(screen.weekList, 0).performClick();
        assertEquals("شنبه", screen.weekText.getText().toString());
        click(screen, R.id.card_time_1);
        // Times are requested only after a duration is chosen, and the list turns visible once
        // they arrive.
        waitUntil(() -> screen.timeList.getVisibility() == View.VISIBLE);
        assertEquals(2, rows(screen.timeList));
        row(screen.timeList, 0).performClick();
        assertEquals("10:00", screen.timeText.getText().toString());

        // another day loads its own times and drops the time chosen on the first
        row(screen.weekList, 2).performClick();
        waitUntil(() -> rows(screen.timeList) == 1);
        // Picking another day resets the chosen time to empty, so a time from the first day never
        // reaches step three.
        assertEquals("", screen.selectedTime);
        row(screen.timeList, 0).performClick();
        click(screen, R.id.btn_next);

        Step_Tree_Activity three = next(screen, Step_Tree_Activity.class);
        // Week "3" comes from the third day row (index 2). Duration carries the chosen time
        // "09:00", and type "1" comes from the first duration card.
        assertEquals(List.of("1", "3", "09:00", "1", "1", "12"), List.of(three.gender, three.week,
                three.duration, three.type, three.categoryId, three.subCategoryId));
    }

    @Test
    public void stepThreeSendsTheBookingAndOpensItsPayment() {
        Step_Tree_Activity screen = stepThree("علی رضایی", "09120000000", "اختلاف ملکی");
        click(screen, R.id.btn_submit);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("درخواست شما ثبت شد"));
        // Submit is shown again once the booking has an answer, while the dialog is still open.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_submit).getVisibility());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The payment intent is started from a posted task, so the main looper has to run before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, payment.getAction());
        // The link carries the booking id returned for this booking, here 1.
        assertEquals("https://app.example/api/v2/adviser/zarinpal.php?id=1", payment.getDataString());
    }

    @Test
    public void bookedSessionsAreListedAsTheSessionsTransactions() {
        // The bookings and the transaction list must use the same token, so the list holds exactly
        // these two bookings.
        SessionManager.token = "token-new";
        String[][] bookings = {{"10:00", "1", "1"}, {"09:00", "2", "3"}};
        for (String[] booking : bookings) {
            Step_Tree_Activity screen = stepThree(booking[0], booking[1], booking[2], "علی رضایی", "09120000000",
                    "اختلاف ملکی");
            // The check is by identity: the earlier booking's dialog is still the latest, so each
            // submit has to raise a new one.
            Dialog before = ShadowDialog.getLatestDialog();
            click(screen, R.id.btn_submit);
            waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        }

        Trancation_Activity transactions = start(Trancation_Activity.class);
        waitUntil(() -> rows(transactions.recyclerView) == 2);
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View row = row(transactions.recyclerView, i);
            List<String> texts = new ArrayList<>();
            for (int id : new int[] {R.id.txt_Cat, R.id.txt_name, R.id.txt_date, R.id.txt_duration, R.id.txt_price,
                    R.id.txt_refId, R.id.txt_status}) {
                texts.add(((TextView) row.findViewById(id)).getText().toString());
            }
            shown.add(texts);
        }
        // Fields per row: category, sub category, day - time, duration, price, reference id,
        // status. Rows follow booking order: type "1" books 30 minutes, type "2" books 60.
        assertEquals(List.of(
                List.of("حقوقی", "خانواده", "شنبه - 10:00", "۳۰ دقیقه", "۵۰۰٬۰۰۰ ریال", "1", "در انتظار"),
                List.of("حقوقی", "خانواده", "دوشنبه - 09:00", "۶۰ دقیقه", "۹۰۰٬۰۰۰ ریال", "2", "در انتظار")), shown);
    }

    /** Binds row from, then row to, to one holder, as the list does when it reuses a row; returns its dash. */
    private static Drawable dashAfterReuse(RecyclerView.Adapter adapter, RecyclerView list, int from, int to) {
        // View type 0. One holder takes both binds, as a reused row would.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, from);
        // The first bind has to show a dash, or the later null would prove nothing.
        assertNotNull(((ImageView) holder.itemView.findViewById(R.id.img_dash)).getDrawable());
        adapter.onBindViewHolder(holder, to);
        return ((ImageView) holder.itemView.findViewById(R.id.img_dash)).getDrawable();
    }

    @Test
    public void missingChoicesAreAskedForAndOffDaysAndTimesIgnored() {
        Step_One_Reserve one = start(Step_One_Reserve.class);
        // Only builds the first row and picks no sub category, so next must refuse.
        row(one.categoryList, 0);
        click(one, R.id.rd_women);
        click(one, R.id.btn_next);
        assertEquals(ASK, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(one).getNextStartedActivity());

        Step_Two_Activity two = stepTwo();
        // Row 1 is an off day: tapping it neither sets nor shows a day.
        row(two.weekList, 1).performClick();
        assertEquals(View.GONE, two.weekText.getVisibility());
        // A duration tapped before any day asks for the day and leaves the card white.
        click(two, R.id.card_time_2);
        assertEquals("روز هفته را انتخاب کنید", shownSnackbar(two));
        // Waits for the snackbar to go, so the next shownSnackbar reads a new one.
        waitUntil(() -> snackbar(two) == null);
        assertEquals(Color.WHITE, two.timeCard2.getCardBackgroundColor().getDefaultColor());

        // a duration chosen before the day loads the day's times when the day is tapped
        row(two.weekList, 0).performClick();
        // The duration from card 2 was kept, so tapping the day loads its single time.
        waitUntil(() -> two.timeList.getVisibility() == View.VISIBLE && rows(two.timeList) == 1);
        click(two, R.id.card_time_1);
        waitUntil(() -> two.timeList.getVisibility() == View.VISIBLE && rows(two.timeList) == 2);
        // Row 1 of card 1's times is off. Picking it keeps the time empty, so next must refuse.
        row(two.timeList, 1).performClick();
        assertEquals("", two.selectedTime);
        // a row that showed an off day or time shows no dash once the list reuses it for an open one
        assertNull(dashAfterReuse(two.weekAdapter, two.weekList, 1, 0));
        assertNull(dashAfterReuse(two.timeAdapter, two.timeList, 1, 0));
        click(two, R.id.btn_next);
        waitUntil(() -> ASK.equals(snackbar(two)));
        assertNull(shadowOf(two).getNextStartedActivity());
        waitUntil(() -> snackbar(two) == null);

        Step_Tree_Activity three = stepThree("علی رضایی", "", "اختلاف ملکی");
        click(three, R.id.btn_submit);
        assertEquals("فیلدهای لازم را پر کنید", shownSnackbar(three));
        // A refused submit sends nothing, so the progress bar never shows.
        assertEquals(View.INVISIBLE, three.progressBar.getVisibility());
    }

    @Test
    public void failedRequestsShowTheErrorAndLetTheUserRetry() {
        screens.backend.stop();
        Step_One_Reserve one = start(Step_One_Reserve.class);
        // The loading layout hides on failure as it does on success. The test waits for it before
        // reading the toast.
        waitUntil(() -> one.loadingLayout.getVisibility() == View.GONE);
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());
        Step_Two_Activity two = stepTwo();
        waitUntil(() -> two.loadingLayout.getVisibility() == View.GONE);
        assertEquals(ERROR, shownSnackbar(two));
        waitUntil(() -> snackbar(two) == null);

        Step_Tree_Activity three = stepThree("علی رضایی", "09120000000", "اختلاف ملکی");
        click(three, R.id.btn_submit);
        // Submit comes back after the failure so the user can send again.
        waitUntil(() -> three.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, three.progressBar.getVisibility());
        assertEquals(ERROR, shownSnackbar(three));
    }

    @Test
    public void backClosesEachStep() {
        // Step three is opened with empty fields: back must close even an unfilled form.
        for (Activity screen : List.of(start(Step_One_Reserve.class), stepTwo(), stepThree("", "", ""))) {
            click(screen, R.id.imgBack);
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }
}
