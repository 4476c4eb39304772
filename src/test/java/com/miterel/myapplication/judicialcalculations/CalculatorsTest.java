package com.miterel.myapplication.judicialcalculations;

import static com.miterel.myapplication.Screens.click;
import static com.miterel.myapplication.Screens.page;
import static com.miterel.myapplication.Screens.shownSnackbar;
import static com.miterel.myapplication.Screens.snackbar;
import static com.miterel.myapplication.Screens.start;
import static com.miterel.myapplication.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.miterel.myapplication.R;
import com.miterel.myapplication.torderio.Torderio_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.inheritance.CalculateDialog;
import app.inheritance.DowryFragment;
import app.inheritance.DowryPriceIndex;
import app.inheritance.InheritanceFragment;

/** The inheritance, dowry and blood-money calculators, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Clicks the view with this id the given number of times; zero clicks leaves the control at
     * its starting value. requireView throws if the fragment has no view yet.
     */
    private static void tap(Fragment page, int id, int times) {
        for (int i = 0; i < times; i++) {
            page.requireView().findViewById(id).performClick();
        }
    }

    /**
     * Chooses the spouse (rd_mojarad, rd_man or rd_women), the parents and the children as a user
     * does, types the amount, presses calculate and returns the share dialog's text.
     */
    private static String shares(int spouse, boolean father, boolean mother, int sons, int daughters, String amount) {
        // Tab 0 of Judicial_calculations is the inheritance page; each call starts a fresh screen
        // so no choice carries over between cases.
        InheritanceFragment page = (InheritanceFragment) page(start(Judicial_calculations.class), 0);
        tap(page, spouse, 1);
        if (father) tap(page, R.id.rd_father, 1);
        if (mother) tap(page, R.id.rd_mother, 1);
        // The son and daughter counters start at zero, so these taps set the counts exactly.
        tap(page, R.id.sum_ones, sons);
        tap(page, R.id.sum_two, daughters);
        ((EditText) page.requireView().findViewById(R.id.edt_price)).setText(amount);
        tap(page, R.id.btn_calculater, 1);
        // The share dialog is built on the main looper after calculate; without idling,
        // shareResult is still null here.
        shadowOf(Looper.getMainLooper()).idle();
        return page.shareResult.priceText.getText().toString();
    }

    @Test
    public void inheritanceShowsEachHeirsShare() {
        // husband 1/4, the rest 2:1 between a son and a daughter
        String text = shares(R.id.rd_man, false, false, 1, 1, "1200");
        // Worked numbers: 1200 / 4 = 300 for the husband; the other 900 goes 2:1, so the son gets
        // 600 and the daughter 300. startsWith is used because the text goes on after these lines.
        assertTrue(text, text.startsWith("سهم زوج:\n1/4 = %25 \n300\nسهم هر پسر: \n600\nسهم هر دختر: \n300\n"));
    }

    @Test
    public void inheritanceSpouseWithAndWithoutChildren() {
        // The husband alone takes the whole amount, shown as "1 = %100" and grouped as "1,200".
        assertTrue(shares(R.id.rd_man, false, false, 0, 0, "1200").startsWith("سهم زوج:\n1 = %100 \n1,200\n"));
        // husband and daughters: a quarter, then the rest by the daughters with its fraction
        assertTrue(shares(R.id.rd_man, false, false, 0, 2, "1200").contains("300\nسهم هر دختر: \n450 = 3/8\n"));
        // wife with sons: an eighth, the sons share the rest
        assertTrue(shares(R.id.rd_women, false, false, 2, 0, "800").startsWith("سهم هر زوجه: \n100\nسهم هر پسر: \n350\n"));
        // wife with sons and daughters: the daughters take a share too
        assertTrue(shares(R.id.rd_women, false, false, 2, 1, "800")
                .startsWith("سهم زوجه: \n100\nسهم هر پسر: \n280\nسهم هر دختر: \n140\n"));
    }

    @Test
    public void inheritanceParentsTakeTheirShareUnderTheirOwnName() {
        // With no spouse or children, 1200 splits as 400 for the mother and 800 for the father.
        // The father's line comes first.
        assertTrue(shares(R.id.rd_mojarad, true, true, 0, 0, "1200").startsWith("سهم پدر: \n800\nسهم مادر: \n400"));
        // husband, both parents and a son: each parent a sixth, the son the rest
        assertTrue(shares(R.id.rd_man, true, true, 1, 0, "1200")
                .startsWith("سهم زوج:\n1/4 = %25 \n300\nسهم پدر: \n200\nسهم مادر: \n200\nسهم هر پسر: \n500\n"));
        // 2400 / 8 = 300 for the wife and 2400 / 6 = 400 for the father. 2400 - 700 = 1700 for the
        // son, shown grouped.
        assertTrue(shares(R.id.rd_women, true, false, 1, 0, "2400").startsWith("سهم زوجه: \n300\nسهم پدر: \n400\nسهم هر پسر: \n1,700"));
        assertTrue(shares(R.id.rd_women, false, true, 1, 0, "2400").startsWith("سهم زوجه: \n300\nسهم مادر: \n400\nسهم هر پسر: \n1,700"));
        // husband, both parents and daughters only: the daughters share what is left, and no son is shown a share
        assertTrue(shares(R.id.rd_man, true, true, 0, 2, "1200")
                .startsWith("سهم زوج:\n1/4 = %25 \n300\nسهم پدر: \n200\nسهم مادر: \n200\nسهم هر پسر: \n0\nسهم هر دختر: \n250\n"));
        // no spouse, the mother and children: only the mother's sixth comes off
        String text = shares(R.id.rd_mojarad, false, true, 1, 1, "1200");
        // The 1000 left splits 2:1 as 666.67 and 333.33; the text cuts these to 666 and 333 rather
        // than rounding.
        assertTrue(text, text.startsWith("سهم مادر: \n200\nسهم هر پسر: \n666\nسهم هر دختر: \n333\n"));
    }

    @Test
    public void inheritanceSonsCountTwiceTheDaughters() {
        // 1000 in 5 parts of 200: 400 per son and 200 for the daughter.
        assertTrue(shares(R.id.rd_mojarad, false, false, 2, 1, "1000").startsWith("سهم هر پسر: \n400\nسهم هر دختر: \n200\n"));
        // When there are only daughters, the label has no space before the newline, unlike the
        // mixed case.
        assertTrue(shares(R.id.rd_mojarad, false, false, 0, 3, "1000").startsWith("سهم هر دختر:\n333\n"));
    }

    @Test
    public void inheritanceWivesCounterStaysBetweenOneAndFour() {
        InheritanceFragment page = (InheritanceFragment) page(start(Judicial_calculations.class), 0);
        tap(page, R.id.rd_women, 1);
        // Choosing a wife shows the row with the wife counter.
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.lnr_both).getVisibility());
        // The counter starts at 1 and minus does not take it below 1.
        tap(page, R.id.minus_one_zojeh, 1);
        assertEquals("1", ((TextView) page.requireView().findViewById(R.id.txt_result_one_zojeh)).getText().toString());
        // Five taps from 1 stop at 4, the upper bound.
        tap(page, R.id.sum_one_zojeh, 5);
        assertEquals("4", ((TextView) page.requireView().findViewById(R.id.txt_result_one_zojeh)).getText().toString());
        ((EditText) page.requireView().findViewById(R.id.edt_price)).setText("1200");
        tap(page, R.id.btn_calculater, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.shareResult.priceText.getText().toString().startsWith("سهم هر زوج: \n300\n"));
    }

    @Test
    public void inheritanceEmptyAmountShowsTheFieldsError() {
        InheritanceFragment page = (InheritanceFragment) page(start(Judicial_calculations.class), 0);
        tap(page, R.id.rd_man, 1);
        tap(page, R.id.btn_calculater, 1);
        // An empty amount sets the field's error, and no share dialog is created, so shareResult
        // stays null.
        assertEquals("مبلغ را وارد کنید", page.priceInput.getError().toString());
        assertEquals(null, page.shareResult);
    }

    @Test
    public void dowryScalesTheAmountByTheYearsIndexes() {
        Judicial_calculations screen = start(Judicial_calculations.class);
        DowryFragment page = (DowryFragment) page(screen, 1);
        // payment 1398 and marriage 1316: 203.15 / 0.004
        tap(page, R.id.minus_one, 1);
        tap(page, R.id.sum_two, 1);
        ((EditText) page.requireView().findViewById(R.id.edt_price)).setText("1000");
        // 1000 × 203.15 / 0.004 = 50,787,500 rials.
        tap(page, R.id.btn_result, 1);
        // The result sheet appears only after the calculation; both the field and its view must
        // exist before the sheet is read.
        waitUntil(() -> page.calculateDialog != null && page.calculateDialog.getView() != null);
        View sheet = page.calculateDialog.requireView();
        assertEquals("50,787,500 ریال ", ((TextView) sheet.findViewById(R.id.txt_calculate)).getText().toString());
        assertEquals("سال تادیه: 1398", ((TextView) sheet.findViewById(R.id.txt_tadiyeh)).getText().toString());
        assertEquals("سال عقد: 1316", ((TextView) sheet.findViewById(R.id.txt_aghd)).getText().toString());
        sheet.findViewById(R.id.img_close).performClick();
        // Closing the sheet commits its removal on the main looper, so idle before checking that
        // no CalculateDialog is left.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CalculateDialog));
    }

    @Test
    public void dowryIndexAtBothEndsOfTheTable() {
        // forYear returns the index as text and toNumber parses it. A delta of 0 requires an exact
        // match.
        assertEquals(0.004, DowryPriceIndex.toNumber(DowryPriceIndex.forYear(1315)), 0);
        assertEquals(203.15, DowryPriceIndex.toNumber(DowryPriceIndex.forYear(1398)), 0);
        // years outside the table take the nearest published index
        assertEquals("203.15", DowryPriceIndex.forYear(1399));
        assertEquals("0.004", DowryPriceIndex.forYear(1300));
    }

    @Test
    public void dowryEmptyOrNonNumericAmountShowsTheFieldsError() {
        DowryFragment page = (DowryFragment) page(start(Judicial_calculations.class), 1);
        tap(page, R.id.btn_result, 1);
        assertEquals("لطفا مبلغ را وارد نمایید", page.priceInput.getError().toString());
        // Validation runs before the progress dialog, so an empty amount never creates it.
        assertEquals(null, page.progressDialog);

        // a point alone is no amount: the progress goes and the field asks for the amount again
        page.priceInput.setError(null);
        // "." gets past the emptiness check, so the progress dialog is created. The failure comes
        // later, which is why this waits for the error instead of reading it at once.
        page.priceInput.setText(".");
        tap(page, R.id.btn_result, 1);
        waitUntil(() -> page.priceInput.getError() != null);
        assertEquals("لطفا مبلغ را وارد نمایید", page.priceInput.getError().toString());
        // The progress dialog exists but has been hidden, and no result sheet was opened.
        assertFalse(page.progressDialog.isShowing());
        assertEquals(null, page.calculateDialog);
    }

    private static String shown(Torderio_Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void bloodMoneyIsTheShareOfTheChosenYearsAmount() {
        Torderio_Activity screen = start(Torderio_Activity.class);
        // The first year label defaults to 1399; clicking it selects that year.
        assertEquals("1399", shown(screen, R.id.txt_result_one));
        click(screen, R.id.txt_result_one);
        ((EditText) screen.findViewById(R.id.edt_sorat)).setText("1");
        ((EditText) screen.findViewById(R.id.edt_makhraj)).setText("4");
        click(screen, R.id.btn_result);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnr_final).getVisibility());
        // 326,700,000 × 1/4 = 81,675,000. The trailing space here and the double space in
        // txt_money are part of the pinned text.
        assertEquals("81,675,000 تومان ", shown(screen, R.id.txt_result_torderio));
        assertEquals("1399", shown(screen, R.id.txt_years));
        assertEquals("326,700,000  تومان", shown(screen, R.id.txt_money));

        // the label 1400 prices with 1400's amount; percent mode takes percent of it
        click(screen, R.id.txt_result_two);
        click(screen, R.id.rd_darsad);
        // Switching to percent hides the earlier result and shows the percent input.
        assertEquals(View.GONE, screen.findViewById(R.id.lnr_final).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rltv_darsad).getVisibility());
        ((EditText) screen.findViewById(R.id.edt_darsad_diyaeh)).setText("25");
        click(screen, R.id.btn_result);
        // 25% of 480,000,000 = 120,000,000. In percent mode txt_money shows the amount without
        // grouping.
        assertEquals("120,000,000 تومان ", shown(screen, R.id.txt_result_torderio));
        assertEquals("1400", shown(screen, R.id.txt_years));
        assertEquals("480000000", shown(screen, R.id.txt_money));
    }

    @Test
    public void bloodMoneyAsksForTheYearThenForTheValues() {
        Torderio_Activity screen = start(Torderio_Activity.class);
        ((EditText) screen.findViewById(R.id.edt_sorat)).setText("1");
        // A year is checked before the values, so with a numerator but no year the message asks
        // for the year.
        click(screen, R.id.btn_result);
        assertEquals("سال را انتخاب کنید", shownSnackbar(screen));
        // Wait for the snackbar to go, so the next check can't read the old message.
        waitUntil(() -> snackbar(screen) == null);
        ((EditText) screen.findViewById(R.id.edt_sorat)).setText("");
        click(screen, R.id.txt_result_two);
        click(screen, R.id.btn_result);
        waitUntil(() -> "مقادیر لازم را پر کنید".equals(snackbar(screen)));
        assertEquals(View.GONE, screen.findViewById(R.id.lnr_final).getVisibility());
        waitUntil(() -> snackbar(screen) == null);

        // a numerator with no denominator is no fraction either
        ((EditText) screen.findViewById(R.id.edt_sorat)).setText("1");
        click(screen, R.id.btn_result);
        waitUntil(() -> "مقادیر لازم را پر کنید".equals(snackbar(screen)));
        assertEquals(View.GONE, screen.findViewById(R.id.lnr_final).getVisibility());
        waitUntil(() -> snackbar(screen) == null);
    }

    @Test
    public void backClosesEachScreen() {
        Judicial_calculations calculations = start(Judicial_calculations.class);
        click(calculations, R.id.imgBack);
        assertTrue(calculations.isFinishing());
        Torderio_Activity bloodMoney = start(Torderio_Activity.class);
        click(bloodMoney, R.id.imgBack);
        assertTrue(bloodMoney.isFinishing());
    }
}
