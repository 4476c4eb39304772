/*
 * Builds an inheritance-share calculator screen and a set of static routines that split an entered
 * total among heirs and show the split in a dialog. onCreateView inflates the form and binds its
 * radio buttons, checkboxes, counters, amount field and calculate button, handing this fragment to
 * a separate listener object for each control. The public fields sons, daughters, divisor, estate
 * and amount hold the state that those listeners and the static routines share. Each show routine
 * reads the counts and takes fixed fractions of the total with truncating long division. Where
 * children take part, it splits the rest in units of two per son and one per daughter. It then
 * formats each figure with NumberFormatter and opens a PriceDialog, which it also stores in
 * shareResult.
 */
package app.inheritance;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.format.NumberFormatter;

import com.miterel.myapplication.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The static routines take the fragment explicitly and read and write its fields directly. No
 * routine checks a count before dividing by it, so a zero count used as a divisor throws
 * ArithmeticException from long division.
 */
public class InheritanceFragment extends Fragment {


    /**
     * Starts null and is read in this class only through getSpouse.
     */
    public String spouse = null;
    /**
     * Starts empty and is read in this class only through getParents.
     */
    public String parents = "";
    public static final int DEFAULT_VALUE = 0;
    public RadioButton mojaradRadio, manRadio, womanRadio;
    public TextView sumOnes, sumTwo, minusOnes, minusTwo, resultOnes, resultTwo, sumOneSpouse, minusOneSpouse, resultOneSpouse;
    public TextInputEditText priceInput;
    public MaterialButton calculateButton;
    public MaterialCheckBox fatherCheck, motherCheck;
    public LinearLayout bothLayout;
    /**
     * Number of sons counted by the form. Several show routines temporarily overwrite it with
     * twice its value and put the original back after the dialog is shown.
     */
    public int sons = 0;
    /**
     * Number of wives the wives' share is split among. The starting value of 1 gives the whole
     * share to one wife, and a value of zero makes the wife routines throw ArithmeticException.
     */
    public int divisor = 1;
    public int daughters = 0;
    /**
     * Printed as the husband's figure by showSharesHusbandSonsDaughters. Nothing in this class
     * derives it from the total.
     */
    public long estate = 0;
    /**
     * Read and written in this class only through getAmount and setAmount.
     */
    public long amount = 0;
    /**
     * Together with shareDenominator, set by the two updateShareFraction routines. Both stay 0
     * until one of their table cases matches.
     */
    public int shareNumerator = 0;
    public int shareDenominator = 0;
    public String shareText = "";
    /**
     * Holds the most recent result dialog. Each show routine replaces it before calling show, so
     * only the latest dialog stays referenced here.
     */
    public PriceDialog shareResult;

    /**
     * Inflates the form, caches each control in a field and attaches listeners. The view fields
     * are null until this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container itself.
        View contentView = inflater.inflate(R.layout.fragment__inheritance, container, false);
        fatherCheck = contentView.findViewById(R.id.rd_father);
        motherCheck = contentView.findViewById(R.id.rd_mother);
        mojaradRadio = contentView.findViewById(R.id.rd_mojarad);
        manRadio = contentView.findViewById(R.id.rd_man);
        womanRadio = contentView.findViewById(R.id.rd_women);
        sumOnes = contentView.findViewById(R.id.sum_ones);
        minusOneSpouse = contentView.findViewById(R.id.minus_one_zojeh);
        sumOneSpouse = contentView.findViewById(R.id.sum_one_zojeh);
        resultOneSpouse = contentView.findViewById(R.id.txt_result_one_zojeh);
        sumTwo = contentView.findViewById(R.id.sum_two);
        minusOnes = contentView.findViewById(R.id.minus_ones);
        minusTwo = contentView.findViewById(R.id.minus_two);
        resultOnes = contentView.findViewById(R.id.txt_result_ones);
        resultTwo = contentView.findViewById(R.id.txt_result_two);
        priceInput = contentView.findViewById(R.id.edt_price);
        calculateButton = contentView.findViewById(R.id.btn_calculater);
        bothLayout = contentView.findViewById(R.id.lnr_both);

        // The panel starts hidden each time the view is created.
        bothLayout.setVisibility(View.GONE);

        // Each listener is a new object that receives this fragment; no listener instance is
        // shared between controls.
        mojaradRadio.setOnCheckedChangeListener(new MojaradCheckListener(this));
        manRadio.setOnCheckedChangeListener(new ManCheckListener(this));
        womanRadio.setOnCheckedChangeListener(new WomenCheckListener(this));
        fatherCheck.setOnCheckedChangeListener(new FatherCheckListener(this));
        motherCheck.setOnCheckedChangeListener(new MotherCheckListener(this));
        calculateButton.setOnClickListener(new InheritanceCalculateListener(this));
        // The minus and plus views are TextViews used as clickable counters. There is one pair for
        // sons, one for daughters, and a third pair bound to the *_zojeh views.
        minusOnes.setOnClickListener(new SonsDecrementListener(this));
        minusTwo.setOnClickListener(new DaughtersDecrementListener(this));
        sumOnes.setOnClickListener(new SonsIncrementListener(this));
        sumTwo.setOnClickListener(new DaughtersIncrementListener(this));
        minusOneSpouse.setOnClickListener(new DecrementClickListener(this));
        sumOneSpouse.setOnClickListener(new IncrementClickListener(this));

        return contentView;
    }

    /**
     * Static accessors take the fragment explicitly and return the current field values.
     */
    public static String getSpouse(InheritanceFragment fragment) {
        return fragment.spouse;
    }

    public static int getDaughters(InheritanceFragment fragment) {
        return fragment.daughters;
    }

    /**
     * Returns the input view itself, so a caller reads its text at the time of the call.
     */
    public static TextInputEditText getPriceInput(InheritanceFragment fragment) {
        return fragment.priceInput;
    }

    public static String getParents(InheritanceFragment fragment) {
        return fragment.parents;
    }

    public static long getAmount(InheritanceFragment fragment) {
        return fragment.amount;
    }

    /**
     * Stores the amount and returns the same value, so a caller can assign and use it in one
     * expression.
     */
    public static long setAmount(InheritanceFragment fragment, long amount) {
        fragment.amount = amount;
        return amount;
    }

    // Sets the fraction for sons only (no daughters), by number of sons
    public static void updateShareFractionForSons(InheritanceFragment fragment) {
        // Each entry equals 3/(4n) in lowest terms for n sons: n = 4 gives 3/16 and n = 6 gives
        // 3/24 = 1/8. Counts above 10, zero sons or any daughters match no branch and leave both
        // fraction fields as they were.
        int sons = fragment.sons;
        if (sons == 1 && fragment.daughters == 0) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 4;
        } else if (sons == 2 && fragment.daughters == 0) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 8;
        } else if (sons == 3 && fragment.daughters == 0) {
            fragment.shareNumerator = 1;
            fragment.shareDenominator = 4;
        } else if (sons == 4 && fragment.daughters == 0) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 16;
        } else if (sons == 5 && fragment.daughters == 0) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 20;
        } else if (sons == 6 && fragment.daughters == 0) {
            fragment.shareNumerator = 1;
            fragment.shareDenominator = 8;
        } else if (sons == 7 && fragment.daughters == 0) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 28;
        } else if (sons == 8 && fragment.daughters == 0) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 32;
        } else if (sons == 9 && fragment.daughters == 0) {
            fragment.shareNumerator = 1;
            fragment.shareDenominator = 12;
        } else if (sons == 10 && fragment.daughters == 0) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 40;
        }
    }

    // Sets the fraction for daughters only (no sons), by number of daughters
    public static void updateShareFractionForDaughters(InheritanceFragment fragment) {
        // Mirrors the sons table with the roles swapped, so daughters = 2 gives 3/8. If any sons
        // are present, both fields stay unchanged.
        int sons = fragment.sons;
        if (sons == 0 && fragment.daughters == 1) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 4;
        } else if (sons == 0 && fragment.daughters == 2) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 8;
        } else if (sons == 0 && fragment.daughters == 3) {
            fragment.shareNumerator = 1;
            fragment.shareDenominator = 4;
        } else if (sons == 0 && fragment.daughters == 4) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 16;
        } else if (sons == 0 && fragment.daughters == 5) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 20;
        } else if (sons == 0 && fragment.daughters == 6) {
            fragment.shareNumerator = 1;
            fragment.shareDenominator = 8;
        } else if (sons == 0 && fragment.daughters == 7) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 28;
        } else if (sons == 0 && fragment.daughters == 8) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 32;
        } else if (sons == 0 && fragment.daughters == 9) {
            fragment.shareNumerator = 1;
            fragment.shareDenominator = 12;
        } else if (sons == 0 && fragment.daughters == 10) {
            fragment.shareNumerator = 3;
            fragment.shareDenominator = 40;
        }
    }

    /**
     * Splits the whole total among the children in units of two per son and one per daughter. With
     * total 1200, one son and two daughters there are 4 units, so each daughter gets 300 and each
     * son 600. No husband amount is taken out of total here.
     */
    public static void showSharesHusbandSonsDaughters(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        // sons count double in the divisor while the result is built
        long daughterShare = total / ((fragment.sons = sons * 2) + fragment.daughters);
        fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/4 = %25 \n" + NumberFormatter.format(fragment.estate)
                + "\nسهم هر پسر: \n" + NumberFormatter.format(daughterShare * 2L)
                + "\nسهم هر دختر: \n" + NumberFormatter.format(daughterShare)
                + "\nبه استناد مواد 906 تا 915 قانون مدنی\n"
                + " و به استناد مواد 940 تا 949 قانون مدنی\n"
        );
        // show with a null tag adds the dialog through the activity's support fragment manager.
        // requireActivity throws IllegalStateException if the fragment is not attached.
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        // Restoring the saved count undoes the doubling; if the doubled value stayed, the next
        // call would double it again. An exception thrown before this line leaves sons doubled.
        fragment.sons = sons;
        fragment.daughters = fragment.daughters;
    }

    /**
     * Takes a quarter for the husband, and for the father 3/16 with one daughter or a sixth
     * otherwise, then splits the rest evenly among the daughters. With total 4800 and one daughter
     * the figures are 1200, 900 and 2700; with two daughters the father gets 800 and each daughter
     * 1400. Sons are not counted, and zero daughters throws ArithmeticException.
     */
    public static void showSharesHusbandFatherDaughters(InheritanceFragment fragment, long total) {
        int daughters = fragment.daughters;
        int sons = fragment.sons;
        long husbandShare = total / 4L;
        long fatherShare = daughters == 1 ? 3L * total / 16L : 1L * total / 6L;
        long theChildShare = (total - (husbandShare + fatherShare)) / daughters;
        fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/4 = %25 \n" + NumberFormatter.format(husbandShare)
                + "\nسهم پدر: \n" + NumberFormatter.format(fatherShare)
                + "\nسهم هر دختر: \n" + NumberFormatter.format(theChildShare)
                + "\nبه استناد مواد 906 تا 915 قانون مدنی\n"
                + " و به استناد مواد 940 تا 949 قانون مدنی\n"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * Gives the husband a quarter and the mother a sixth, then splits the remainder in 2:1 units.
     * With total 2400, one son and one daughter: 600 and 400, then 1400 / 3 = 466 per unit, so the
     * son gets 932 and the daughter 466. Truncation leaves 2 unassigned.
     */
    public static void showSharesHusbandMotherSonsDaughters(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        int daughters = fragment.daughters;
        long husbandShare = total / 4L;
        long motherShare = 1L * total / 6L;
        // sons count double in the divisor while the result is built
        long theChildShare = (total - (husbandShare + motherShare)) / ((fragment.sons = sons * 2) + daughters);
        fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/4 = %25 \n" + NumberFormatter.format(husbandShare)
                + "\nسهم مادر: \n" + NumberFormatter.format(motherShare)
                + "\nسهم هر پسر: \n" + NumberFormatter.format(2L * theChildShare)
                + "\nسهم هر دختر: \n" + NumberFormatter.format(theChildShare)
                + "\nبه استناد مواد 906 تا 915 قانون مدنی\n"
                + " و به استناد مواد 940 تا 949 قانون مدنی\n"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * Gives the husband a quarter and each parent the same sixth, then splits the remainder in 2:1
     * units. With total 2400, one son and two daughters: 600, 400 and 400 leave 1000 over 4 units,
     * so each daughter gets 250 and the son 500.
     */
    public static void showSharesHusbandFatherMotherSonsDaughters(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        int daughters = fragment.daughters;
        long husbandShare = total / 4L;
        long parentShare = 1L * total / 6L;
        // sons count double in the divisor while the result is built
        long theChildShare = (total - (husbandShare + parentShare + parentShare)) / ((fragment.sons = sons * 2) + daughters);
        fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/4 = %25 \n" + NumberFormatter.format(husbandShare)
                + "\nسهم پدر: \n" + NumberFormatter.format(parentShare)
                + "\nسهم مادر: \n" + NumberFormatter.format(parentShare)
                + "\nسهم هر پسر: \n" + NumberFormatter.format(sons == 0 ? 0 : theChildShare * 2L)
                + "\nسهم هر دختر: \n" + NumberFormatter.format(theChildShare)
                + "\nبه استناد مواد 906 تا 915 قانون مدنی\n"
                + " و به استناد مواد 940 تا 949 قانون مدنی\n"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * With total 2400 and two sons: 600, 400 and 400 leave 1000 over 4 units, which is 250 doubled
     * to 500 per son. The division runs before the doubling, so the truncation happens on the
     * unit. Any daughter count still enlarges the divisor even though no daughter line is printed.
     */
    public static void showSharesHusbandFatherMotherSons(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        long husbandShare = total / 4L;
        // Each parent takes a sixth beside the husband's quarter, as with daughters present.
        long motherShare = 1L * total / 6L;
        long fatherShare = 1L * total / 6L;
        // sons count double in the divisor while the result is built
        long sonShare = (total - (husbandShare + motherShare + fatherShare)) / ((fragment.sons = sons * 2) + fragment.daughters) * 2L;
        fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/4 = %25 \n" + NumberFormatter.format(husbandShare)
                + "\nسهم پدر: \n" + NumberFormatter.format(fatherShare)
                + "\nسهم مادر: \n" + NumberFormatter.format(motherShare)
                + "\nسهم هر پسر: \n" + NumberFormatter.format(sonShare)
                + "\nبه استناد مواد 906 تا 915 قانون مدنی\n"
                + " و به استناد مواد 940 تا 949 قانون مدنی\n"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
    }

    /**
     * Gives the mother a third and the father two thirds, each computed from total separately.
     * With total 1000 that is 333 and 666, leaving 1 unassigned. No counts are read or written.
     */
    public static void showSharesFatherMother(InheritanceFragment fragment, long total) {
        long motherShare = 1L * total / 3L;
        long fatherShare = total * 2L / 3L;
        fragment.shareResult = PriceDialog.newInstance("سهم پدر: \n" + NumberFormatter.format(fatherShare)
                + "\nسهم مادر: \n" + NumberFormatter.format(motherShare));
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Splits the whole total in 2:1 units and logs the unit count and unit share under the
     * Fragment_Inheritance tag. With total 1000, one son and one daughter there are 3 units of
     * 333, so the son gets 666. There is no zero guard, so the son line shows two units even with
     * no sons.
     */
    public static void showSharesSonsDaughters(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        int daughters = fragment.daughters;
        int shareCount = sons * 2 + daughters;
        Log.i("Fragment_Inheritance", "sahmechildGilrsAndBoysMojarad: " + shareCount);
        long theChildShare = total / shareCount;
        Log.i("Fragment_Inheritance", "sahmechildGilrsAndBoysMojarad: " + theChildShare);
        fragment.shareResult = PriceDialog.newInstance("سهم هر پسر: \n" + NumberFormatter.format(theChildShare * 2L)
                + "\nسهم هر دختر: \n" + NumberFormatter.format(theChildShare)
                + "\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * The eighth is the wives' combined share, and wifeShare divides it by divisor to get one
     * wife's part. With total 2400, divisor 2, no sons and two daughters: 300 for the wives (150
     * each), 400 per parent, and 1300 split as 650 per daughter.
     */
    public static void showSharesWifeFatherMotherDaughters(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        int daughters = fragment.daughters;
        long wivesShare = total / 8L;
        long wifeShare = wivesShare / fragment.divisor;
        long fatherShare = total / 6L;
        long motherShare = total / 6L;
        long daughtersShare = (total - (wivesShare + fatherShare + motherShare)) / (2 * sons + daughters);
        // The zero guards run after the unit is computed, so they only blank the printed line for
        // an absent child group. Zero children in total still throws at the division above.
        long sonsShare = sons == 0 ? 0 : 2 * daughtersShare;
        daughtersShare = daughters == 0 ? 0 : daughtersShare;
        StringBuilder result = new StringBuilder();
        result.append("سهم زوجه: \n").append(NumberFormatter.format(wifeShare))
                .append("\nسهم پدر: \n").append(NumberFormatter.format(fatherShare))
                .append("\nسهم مادر: \n").append(NumberFormatter.format(motherShare))
                .append("\nسهم هر پسر: \n").append(NumberFormatter.format(sonsShare))
                .append("\nسهم هر دختر: \n").append(NumberFormatter.format(daughtersShare))
                .append("\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult = PriceDialog.newInstance(result.toString());
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * With one son and one daughter, the 1700 left for the children gives a unit of 566, so the
     * son gets 1132. Only the mother's line is printed. The full eighth for the wives is
     * subtracted, while the printed wife figure is one wife's part.
     */
    public static void showSharesWifeFatherMotherChildren(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        int daughters = fragment.daughters;
        long wivesShare = total / 8L;
        long wifeShare = wivesShare / fragment.divisor;
        long parentShare = total / 6L; // One parent's share
        // Only the mother's sixth is subtracted here. With total 2400, 300 and 400 leave 1700 for
        // the children.
        long childShare = (total - (wivesShare + parentShare)) / (2 * sons + daughters);
        long sonShare = sons == 0 ? 0 : 2 * childShare; // Only valid if sons > 0
        long daughterShare = daughters == 0 ? 0 : childShare; // Only valid if daughters > 0

        StringBuilder result = new StringBuilder();
        result.append("سهم زوجه: \n").append(NumberFormatter.format(wifeShare))
                .append("\nسهم مادر: \n").append(NumberFormatter.format(parentShare))
                .append("\nسهم هر پسر: \n").append(NumberFormatter.format(sonShare))
                .append("\nسهم هر دختر: \n").append(NumberFormatter.format(daughterShare))
                .append("\nبه استناد مواد 906 تا 915 قانون مدنی");

        fragment.shareResult = PriceDialog.newInstance(result.toString());
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * With total 2400, divisor 1 and two sons: 300 and 400 leave 1700, a unit of 1700 / 4 = 425,
     * and 850 per son. The one parent line printed is the father's.
     */
    public static void showSharesWifeFatherMotherSons(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        int daughters = fragment.daughters;
        long wivesShare = total / 8;
        long wifeShare = wivesShare / fragment.divisor;
        long singleParentShare = total / 6; // One parent's share
        long totalChildShares = total - (wivesShare + singleParentShare); // Remaining for children
        // The unit is 1 per daughter and 2 per son. Zero children throws. Only the father's sixth is
        // taken out.
        long theChildShare = totalChildShares / (2 * sons + daughters); // Calculate a unit share
        long sonShare = sons == 0 ? 0 : 2 * theChildShare; // Each son gets 2 units
        long daughterShare = daughters == 0 ? 0 : theChildShare; // Each daughter gets 1 unit

        StringBuilder result = new StringBuilder();
        result.append("سهم زوجه: \n").append(NumberFormatter.format(wifeShare))
                .append("\nسهم پدر: \n").append(NumberFormatter.format(singleParentShare))
                .append("\nسهم هر پسر: \n").append(NumberFormatter.format(sonShare))
                .append("\nسهم هر دختر: \n").append(NumberFormatter.format(daughterShare))
                .append("\nبه استناد مواد 906 تا 915 قانون مدنی");

        fragment.shareResult = PriceDialog.newInstance(result.toString());
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * Gives the wives a quarter divided by divisor, the mother a third and the father five
     * twelfths; the three fractions add to one. With total 1200 and divisor 1 the figures are 300,
     * 400 and 500.
     */
    public static void showSharesWifeFatherMotherSpouse(InheritanceFragment fragment, long total) {
        long wifeShare = total / 4L / fragment.divisor;
        long parentShare = (1L * total / 3L);
        long theParentShare = (5L * total / 12L);
        fragment.shareResult = PriceDialog.newInstance("سهم زوجه: \n" + NumberFormatter.format(wifeShare) +
                "\nسهم پدر: \n" + NumberFormatter.format(theParentShare) +
                "\nسهم مادر: \n" + NumberFormatter.format(parentShare) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Divides everything left after the wives' eighth by the son count alone; daughters are
     * neither read nor shown. With total 800, divisor 2 and two sons: 100 for the wives (50 each)
     * and 350 per son. Zero sons throws ArithmeticException.
     */
    public static void showSharesWifeSonsDaughters(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        long wivesShare = total / 8;
        long wifeShare = wivesShare / fragment.divisor;
        long totalChildShares = total - wivesShare; // Remaining after the wives' share
        long theChildShare = totalChildShares / sons; // Each child's share
        fragment.shareResult = PriceDialog.newInstance("سهم هر زوجه: \n" + NumberFormatter.format(wifeShare) +
                "\nسهم هر پسر: \n" + NumberFormatter.format(theChildShare) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
    }

    /**
     * Gives the wives an eighth and splits the rest in 2:1 units with no zero guards, so a missing
     * child group still shows a unit figure. With total 1600, one son and two daughters: 200, then
     * 1400 / 4 = 350, so the son gets 700 and each daughter 350.
     */
    public static void showSharesWifeSonsDaughtersEighth(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        int daughters = fragment.daughters;

        long wivesShare = total / 8;
        long wifeShare = wivesShare / fragment.divisor;
        long totalChild = total - wivesShare;
        long totalShare = 2 * sons + daughters;
        long childShare = totalChild / totalShare;
        long sonShare = childShare * 2L;
        long daughterShare = childShare;

        StringBuilder result = new StringBuilder();
        result.append("سهم زوجه: \n").append(NumberFormatter.format(wifeShare))
                .append("\nسهم هر پسر: \n").append(NumberFormatter.format(sonShare))
                .append("\nسهم هر دختر: \n").append(NumberFormatter.format(daughterShare))
                .append("\nبه استناد مواد 906 تا 915 قانون مدنی");

        fragment.shareResult = PriceDialog.newInstance(result.toString());
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * Gives the wives an eighth and splits the rest evenly among the daughters. With total 800 and
     * two daughters: 100, and 350 each.
     */
    public static void showSharesWifeDaughters(InheritanceFragment fragment, long total) {
        int daughters = fragment.daughters;
        long wivesShare = total / 8;
        long wifeShare = wivesShare / fragment.divisor;
        long totalChildShares = total - wivesShare; // Remaining after the wives' share
        long theChildShare = totalChildShares / daughters; // Each child's share
        fragment.shareResult = PriceDialog.newInstance("سهم هر زوجه: \n" + NumberFormatter.format(wifeShare) +
                "\nسهم هر دختر: \n" + NumberFormatter.format(theChildShare) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.daughters = daughters;
    }

    /**
     * Divides the whole total by divisor and shows one figure. With total 1000 and divisor 3 that
     * is 333, leaving 1 unassigned.
     */
    public static void showSharesWifeDaughterTotal(InheritanceFragment fragment, long total) {
        long wifeShare = (total / fragment.divisor);
        fragment.shareResult = PriceDialog.newInstance("سهم هر زوج: \n" + NumberFormatter.format(wifeShare) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Gives the mother a quarter and splits the rest evenly among the daughters. With total 1000
     * and three daughters: 250, and 250 each.
     */
    public static void showSharesMotherDaughtersQuarter(InheritanceFragment fragment, long total) {
        int daughters = fragment.daughters;
        long motherShare = total / 4;
        long totalChildShares = total - motherShare;
        long theChildShare = totalChildShares / daughters;
        fragment.shareResult = PriceDialog.newInstance("سهم مادر: \n" + NumberFormatter.format(motherShare) +
                " = 1/4\nسهم هر دختر: \n" + NumberFormatter.format(theChildShare) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.daughters = daughters;
    }

    /**
     * One sixth is printed under both parent labels and subtracted twice. With total 1200, one son
     * and two daughters: 200 and 200 leave 800 over 4 units, so each daughter gets 200 and the son
     * 400.
     */
    public static void showSharesMotherChildrenSixth(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        int daughters = fragment.daughters;
        long MotherShare = total / 6L;
        long totalChildShares = total - (MotherShare + MotherShare); // Remaining after both parents' shares
        long theChildShare = totalChildShares / (2 * sons + daughters);
        long sonChildShares = sons == 0 ? 0 : 2 * theChildShare;
        theChildShare = daughters == 0 ? 0 : theChildShare;
        StringBuilder result = new StringBuilder();
        result.append("سهم پدر: \n").append(NumberFormatter.format(MotherShare)).append("\n")
                .append("سهم مادر: \n").append(NumberFormatter.format(MotherShare))
                .append("\nسهم هر پسر: \n").append(NumberFormatter.format(sonChildShares))
                .append("\nسهم هر دختر: \n").append(NumberFormatter.format(theChildShare))
                .append("\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult = PriceDialog.newInstance(result.toString());
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * Gives a quarter and a sixth first, then splits the rest in 2:1 units that include sons. With
     * total 2400, one son and one daughter: 600 and 400 leave 1400 / 3 = 466, so the son gets 932.
     */
    public static void showSharesFatherSonsDaughters(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        int daughters = fragment.daughters;
        long husbandShare = total / 4L;
        long fatherShare = 1L * total / 6L;
        // sons count double in the divisor while the result is built
        long theChildShare = (total - (husbandShare + fatherShare)) / ((fragment.sons = sons * 2) + daughters);
        StringBuilder result = new StringBuilder();
        result.append("سهم زوج:\n1/4 = %25 \n").append(NumberFormatter.format(husbandShare));
        result.append("\nسهم پدر: \n").append(NumberFormatter.format(fatherShare));
        result.append("\nسهم هر پسر: \n").append(NumberFormatter.format(2L * theChildShare));
        result.append("\nسهم هر دختر: \n").append(NumberFormatter.format(theChildShare));
        result.append("\nبه استناد مواد 906 تا 915 قانون مدنی\n");
        result.append(" و به استناد مواد 940 تا 949 قانون مدنی\n");
        fragment.shareResult = PriceDialog.newInstance(result.toString());
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * Gives the mother a sixth and splits the rest in 2:1 units. With total 1200, two sons and one
     * daughter: 200, then 1000 / 5 = 200, so each son gets 400 and the daughter 200.
     */
    public static void showSharesMotherSonsDaughtersAlt(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        int daughters = fragment.daughters;
        long motherShare = total / 6L;
        long remainingForChildren = total - motherShare;
        long theChildShare = remainingForChildren / (2 * sons + daughters);
        long sonsChildShares = sons == 0 ? 0 : 2 * theChildShare;
        long daughtersChildShares = daughters == 0 ? 0 : theChildShare;
        fragment.shareResult = PriceDialog.newInstance("سهم مادر: \n" + NumberFormatter.format(motherShare) +
                "\nسهم هر پسر: \n" + NumberFormatter.format(sonsChildShares) +
                "\nسهم هر دختر: \n" + NumberFormatter.format(daughtersChildShares) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * Same arithmetic as showSharesMotherSonsDaughtersAlt, with the sixth printed under the
     * father's label.
     */
    public static void showSharesMotherSonsDaughtersSixth(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        int daughters = fragment.daughters;
        long fatherShare = total / 6L;
        long remainingForChildren = total - fatherShare;
        long theChildShare = remainingForChildren / (2 * sons + daughters);
        long sonsChildShares = sons == 0 ? 0 : 2 * theChildShare;
        long daughtersChildShares = daughters == 0 ? 0 : theChildShare;
        fragment.shareResult = PriceDialog.newInstance("سهم پدر: \n" + NumberFormatter.format(fatherShare) +
                "\nسهم هر پسر: \n" + NumberFormatter.format(sonsChildShares) +
                "\nسهم هر دختر: \n" + NumberFormatter.format(daughtersChildShares) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * Gives the mother a sixth and splits the rest evenly among the sons; daughters are not
     * counted. With total 1200 and two sons: 200, and 500 each.
     */
    public static void showSharesMotherSonsSixth(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        long motherShare = 1L * total / 6L;
        long remainingForChildren = total - motherShare;
        long theChildShare = remainingForChildren / sons;
        fragment.shareResult = PriceDialog.newInstance("سهم مادر: \n1/6 = " + NumberFormatter.format(motherShare) +
                "\nسهم هر پسر: \n" + NumberFormatter.format(theChildShare) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);

        fragment.sons = sons;
    }

    /**
     * Gives the husband a quarter, and the mother 3/16 with one daughter or a sixth otherwise,
     * then splits the rest evenly among the daughters. With total 4800 and three daughters: 1200,
     * 800, and 2800 / 3 = 933 each. The sons count is read and written back unchanged and does not
     * enter the split.
     */
    public static void showSharesMotherDaughters(InheritanceFragment fragment, long total) {
        int daughters = fragment.daughters;
        int sons = fragment.sons;
        long husbandShare = total / 4L;
        long motherShare = daughters == 1 ? (3L * total / 16L) : (1L * total / 6L);
        long remainingForChildren = total - (husbandShare + motherShare);
        long theChildShare = remainingForChildren / daughters;
        fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/4 = %25 \n" + NumberFormatter.format(husbandShare) +
                "\nسهم مادر: \n" + NumberFormatter.format(motherShare) +
                "\nسهم هر دختر: \n" + NumberFormatter.format(theChildShare) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی\n" +
                " و به استناد مواد 940 تا 949 قانون مدنی\n");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
        fragment.daughters = daughters;
    }

    /**
     * Takes a quarter and a sixth first, then splits the rest evenly among the sons. With total
     * 1200 and two sons: 300, 200, and 350 each. fragment.sons is never modified here, so nothing
     * is restored.
     */
    public static void showSharesMotherSons(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        long wifeShare = total / 4L;
        long motherShare = total / 6L;
        long theChildShares = total - (wifeShare + motherShare);
        long theChildShare = theChildShares / sons;
        fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/4 = %25 \n" + NumberFormatter.format(wifeShare) +
                "\nسهم مادر: \n" + NumberFormatter.format(motherShare) + "\n" +
                "سهم هر پسر: \n" + NumberFormatter.format(theChildShare) + "\n" +
                "به استناد مواد 906 تا 915 قانون مدنی\n " +
                "و به استناد مواد 940 تا 949 قانون مدنی\n");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Gives the father a quarter and splits the rest evenly among the daughters. Total 1000 with
     * two daughters gives 250, and 375 each.
     */
    public static void showSharesFatherDaughtersQuarter(InheritanceFragment fragment, long total) {
        int daughters = fragment.daughters;
        long fatherShare = total / 4L;
        long remainingForChildren = total - fatherShare;
        long theChildShare = remainingForChildren / daughters;
        fragment.shareResult = PriceDialog.newInstance("سهم پدر: \n" + NumberFormatter.format(fatherShare) +
                " = 1/4\nسهم هر دختر: \n" + NumberFormatter.format(theChildShare) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.daughters = daughters;
    }

    /**
     * Gives the father a sixth and splits the rest evenly among the sons. Total 600 with one son
     * gives 100 and 500.
     */
    public static void showSharesFatherSonsSixth(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        long fatherShare = 1L * total / 6L;
        long remainingForChildren = total - fatherShare;
        long theChildShare = remainingForChildren / sons;
        fragment.shareResult = PriceDialog.newInstance("سهم پدر: \n1/6 = " + NumberFormatter.format(fatherShare) +
                "\nسهم هر پسر: \n" + NumberFormatter.format(theChildShare) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
    }

    /**
     * Splits the whole total evenly among the daughters; zero daughters throws
     * ArithmeticException.
     */
    public static void showSharesDaughters(InheritanceFragment fragment, long total) {
        int daughters = fragment.daughters;
        long theChildShare = total / daughters;
        fragment.shareResult = PriceDialog.newInstance("سهم هر دختر:\n" + NumberFormatter.format(theChildShare) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.daughters = daughters;
    }

    /**
     * One sixth is printed under both parent labels and subtracted twice. With total 1200 and two
     * sons: 200, 200, and 400 per son.
     */
    public static void showSharesFatherSons(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        long fatherShare = 1L * total / 6L;
        long remainingForChildren = total - (fatherShare + fatherShare);
        long theChildShare = remainingForChildren / sons;
        fragment.shareResult = PriceDialog.newInstance("سهم پدر: \n" + NumberFormatter.format(fatherShare) +
                "\nسهم مادر: \n" + NumberFormatter.format(fatherShare) +
                "\nسهم هر پسر: \n" + NumberFormatter.format(theChildShare) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
    }

    /**
     * One fifth is printed under both parent labels and subtracted twice. With total 1000 and two
     * daughters: 200, 200, and 300 each.
     */
    public static void showSharesFatherDaughters(InheritanceFragment fragment, long total) {
        int daughters = fragment.daughters;
        long fatherShare = 1L * total / 5L;
        long remainingForChildren = total - (fatherShare + fatherShare);
        long theChildShare = remainingForChildren / daughters;
        fragment.shareResult = PriceDialog.newInstance("سهم پدر: \n" + NumberFormatter.format(fatherShare) +
                "\nسهم مادر: \n" + NumberFormatter.format(fatherShare) +
                "\nسهم هر دختر: \n" + NumberFormatter.format(theChildShare) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.daughters = daughters;
    }

    /**
     * The whole total goes to a single heir, and no counts are read.
     */
    public static void showSharesMother(InheritanceFragment fragment, long total) {
        fragment.shareResult = PriceDialog.newInstance("سهم مادر:\n" + NumberFormatter.format(total) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Same as showSharesMother, with the father's label.
     */
    public static void showSharesFather(InheritanceFragment fragment, long total) {
        fragment.shareResult = PriceDialog.newInstance("سهم پدر:\n" + NumberFormatter.format(total) +
                "\nبه استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Splits the whole total evenly among the sons. Total 900 with three sons gives 300 each.
     */
    public static void showSharesSons(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        long theChildShare = total / sons;
        fragment.shareResult = PriceDialog.newInstance("سهم هر پسر:\n" + NumberFormatter.format(theChildShare) + "\n" +
                "به استناد مواد 906 تا 915 قانون مدنی");
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
    }

    /**
     * Does no arithmetic: the caller computes both amounts, and the header states one half for the
     * husband whatever value is passed.
     */
    public static void showSharesMotherOnly(InheritanceFragment fragment, long husbandShare, long motherShare) {
        fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/2 = %50 \n" + NumberFormatter.format(husbandShare)
                + "\nسهم مادر: \n" + NumberFormatter.format(motherShare)
                + "\nبه استناد مواد 906 تا 915 قانون مدنی\n"
                + " و به استناد مواد 940 تا 949 قانون مدنی\n"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Counterpart of showSharesMotherOnly, with the father's label.
     */
    public static void showSharesFatherOnly(InheritanceFragment fragment, long husbandShare, long fatherShare) {
        fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/2 = %50 \n" + NumberFormatter.format(husbandShare)
                + "\nسهم پدر: \n" + NumberFormatter.format(fatherShare)
                + "\nبه استناد مواد 906 تا 915 قانون مدنی\n"
                + " و به استناد مواد 940 تا 949 قانون مدنی\n"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);

    }

    /**
     * Gives the father a third and the mother the exact remainder, so nothing is lost to
     * truncation. Total 900 gives 300 and 600; total 1000 gives 333 and 667. The first line prints
     * total itself, not a part of it.
     */
    public static void showSharesWifeMother(InheritanceFragment fragment, long total) {
        long fatherShare = total / 3L;
        long motherShare = total - fatherShare;
        fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/2 = %50 \n" + NumberFormatter.format(total)
                + "\nسهم پدر:  = 1/6\n" + NumberFormatter.format(fatherShare)
                + "\nسهم مادر:  = 1/3\n" + NumberFormatter.format(motherShare)
                + "\nبه استناد مواد 906 تا 915 قانون مدنی\n"
                + " و به استناد مواد 940 تا 949 قانون مدنی\n"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Takes a quarter and a sixth first, then splits the rest evenly among the sons. Total 1200
     * with one son gives 300, 200 and 700. Zero sons throws ArithmeticException.
     */
    public static void showSharesWifeFather(InheritanceFragment fragment, long total) {
        int sons = fragment.sons;
        long wifeShare = total / 4L;
        long fatherShare = total / 6L;
        long sonShare = (total - (wifeShare + fatherShare)) / sons;
        fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/4 = %25 \n" + NumberFormatter.format(wifeShare)
                + "\nسهم پدر: \n" + NumberFormatter.format(fatherShare)
                + "\nسهم هر پسر: \n" + NumberFormatter.format(sonShare)
                + "\nبه استناد مواد 906 تا 915 قانون مدنی\n"
                + " و به استناد مواد 940 تا 949 قانون مدنی\n"
        );
        fragment.shareResult.show(fragment.requireActivity().getSupportFragmentManager(), null);
        fragment.sons = sons;
    }
}
