/*
 * Turns the inheritance form into a share dialog when the calculate button is clicked. It reads
 * the amount text from priceInput and the spouse, parents, sons and daughters fields that the
 * radio, check box and counter listeners keep on the shared fragment. It then either builds a
 * PriceDialog itself or hands the parsed amount to a static InheritanceFragment helper. Three
 * if-chains run one after another, for spouse "man", "mojarad" and "women". Every condition tests
 * one of these literals, so at most one branch fires per click, and combinations no condition
 * names show nothing.
 */
package app.inheritance;

import android.view.View;

import app.common.format.NumberFormatter;

/**
 * Handles the calculate button: reads the amount from priceInput and shows a share dialog chosen
 * by spouse, parents and the sons and daughters counts.
 */
public class InheritanceCalculateListener implements View.OnClickListener {

    /**
     * Shared fragment whose public fields hold both the inputs read here and the amount, estate,
     * shareText and shareResult values this listener writes back.
     */
    public final InheritanceFragment fragment;
    public InheritanceCalculateListener(InheritanceFragment fragment){this.fragment = fragment;}

    @Override
    public void onClick(View v) {
        // The emptiness test uses the untrimmed text, so input of only spaces passes it and
        // Long.parseLong then throws NumberFormatException on the trimmed empty string;
        // non-numeric text throws the same way in any branch.
        if (fragment.priceInput.getText().toString().length() > 0) {
            // spouse is compared with == so this matches only when the same string instance was
            // stored, as the radio listeners do with literals.
            if (fragment.sons == 0 && fragment.daughters == 0 && (fragment.spouse == "man" && fragment.parents.equals(""))) {
                // The whole parsed amount is printed as the single share, formatted through
                // NumberFormatter; amount and estate are not stored on this path, and shareResult
                // keeps the dialog just built.
                fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1 = %100 \n" + NumberFormatter.format(Long.parseLong(fragment.priceInput.getText().toString().trim())) + "\nبه استناد مواد 906 تا 915 قانون مدنی\n و به استناد مواد 940 تا 949 قانون مدنی\nزن تنها وارث یک چهارم از اموال شوهر خود میگردد. مابقی\nاموال به عنوان مال بدون وارث طبق ماده 866 قانون مدنی\nمتعلق به حکومت می باشد");
                fragment.shareResult.show(fragment.getChildFragmentManager(), null);
            } else {
                if (fragment.spouse == "man" && fragment.parents.equals("")) {
                    if (fragment.sons != 0 || fragment.daughters != 0) {
                        // Both calls run before any dialog is built because the dialog text below
                        // prints shareNumerator and shareDenominator read back from the fragment.
                        InheritanceFragment.updateShareFractionForSons(fragment);
                        InheritanceFragment.updateShareFractionForDaughters(fragment);
                        if (fragment.sons == 0 && (fragment.daughters) != 0) {
                            // amount is stored on the fragment as well as used here, so it keeps
                            // this click's value after the handler returns.
                            fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                            // The spouse takes a quarter by integer division and the daughters
                            // split the other three quarters equally; for amount 1000 and 3
                            // daughters, estate is 250, remainder 750 and each share 250. Sons is
                            // 0 here, so the divisor is just the daughter count, which is nonzero
                            // on this branch.
                            fragment.estate = fragment.amount / 4;
                            long remainder = fragment.amount - fragment.estate;
                            long share = remainder / (fragment.daughters + fragment.sons);
                            fragment.shareText = "سهم هر دختر: ";
                            fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/4 = %25 \n" + NumberFormatter.format(fragment.estate) + "\n" + fragment.shareText + "\n" + NumberFormatter.format(share) + " = " + String.valueOf(fragment.shareNumerator) + "/" + String.valueOf(fragment.shareDenominator) + "\nبه استناد مواد 906 تا 915 قانون مدنی\n و به استناد مواد 940 تا 949 قانون مدنی\n");
                            fragment.shareResult.show(fragment.getChildFragmentManager(), null);
                            fragment.daughters = fragment.daughters;
                        } else if (fragment.sons != 0 && (fragment.daughters) == 0) {
                            fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                            fragment.estate = fragment.amount / 4;
                            long remainder = fragment.amount - fragment.estate;
                            // each son counts twice while dividing; the original count is restored below
                            int sons = fragment.sons;
                            fragment.sons = sons * 2;
                            // With 2 sons and amount 1000, estate is 250 and remainder 750; the
                            // doubled count 4 gives 750 / 4 = 187 by integer division, times 2 is
                            // 374 per son, so 748 of the 750 is shown as shared.
                            long share = (remainder / (fragment.daughters + fragment.sons)) * 2;
                            fragment.shareText = "سهم هر پسر: ";
                            fragment.shareResult = PriceDialog.newInstance("سهم زوج:\n1/4 = %25 \n" + NumberFormatter.format(fragment.estate) + "\n" + fragment.shareText + "\n" + NumberFormatter.format(share) + " = " + String.valueOf(fragment.shareNumerator) + "/" + String.valueOf(fragment.shareDenominator) + "\nبه استناد مواد 906 تا 915 قانون مدنی\n و به استناد مواد 940 تا 949 قانون مدنی\n");
                            fragment.shareResult.show(fragment.getChildFragmentManager(), null);
                            // Writes back the real count; without it the field would keep the
                            // doubled value, the sons counter would step from it and the next
                            // click would double it again.
                            fragment.sons = sons;
                        } else {
                            fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                            fragment.estate = fragment.amount / 4;
                            // Sons and daughters are both nonzero here; the helper receives only
                            // the three-quarter remainder, 750 for amount 1000, not the whole
                            // amount.
                            InheritanceFragment.showSharesHusbandSonsDaughters(fragment, fragment.amount - fragment.estate);
                        }
                    }
                } else if (fragment.spouse == "man" && fragment.parents.equals("father") && fragment.sons != 0 && (fragment.daughters) == 0) {
                    fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                    // From here each spouse "man" branch passes the full parsed amount, not a
                    // remainder, to its helper; where no estate is computed, estate keeps whatever
                    // an earlier click left.
                    InheritanceFragment.showSharesWifeFather(fragment, fragment.amount);
                } else if (fragment.spouse == "man" && fragment.parents.equals("father") && fragment.sons == 0 && (fragment.daughters) != 0) {
                    fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                    InheritanceFragment.showSharesHusbandFatherDaughters(fragment, fragment.amount);
                } else if (fragment.spouse == "man" && fragment.parents.equals("mother") && fragment.sons != 0 && (fragment.daughters) == 0) {
                    fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                    InheritanceFragment.showSharesMotherSons(fragment, fragment.amount);
                } else if (fragment.spouse == "man" && fragment.parents.equals("mother") && fragment.sons == 0 && (fragment.daughters) != 0) {
                    fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                    InheritanceFragment.showSharesMotherDaughters(fragment, fragment.amount);
                } else if (fragment.spouse == "man" && fragment.parents.equals("father") && fragment.sons != 0 && (fragment.daughters) != 0) {
                    fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                    InheritanceFragment.showSharesFatherSonsDaughters(fragment, fragment.amount);
                } else if (fragment.spouse == "man" && fragment.parents.equals("mother") && fragment.sons != 0 && (fragment.daughters) != 0) {
                    fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                    InheritanceFragment.showSharesHusbandMotherSonsDaughters(fragment, fragment.amount);
                } else if (fragment.spouse == "man" && fragment.parents.equals("fathermother") && (fragment.daughters) != 0) {
                    fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                    InheritanceFragment.showSharesHusbandFatherMotherSonsDaughters(fragment, fragment.amount);
                } else if (fragment.spouse == "man" && fragment.parents.equals("fathermother") && fragment.sons != 0 && (fragment.daughters) == 0) {
                    fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                    InheritanceFragment.showSharesHusbandFatherMotherSons(fragment, fragment.amount);
                } else if (fragment.sons == 0 && (fragment.daughters) == 0 && fragment.spouse == "man" && fragment.parents.equals("father")) {
                    fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                    // This and the next two branches set estate to half the amount by integer
                    // division; the other half, taken as amount minus estate, carries any odd
                    // unit, so amount 1001 gives 500 and 501.
                    fragment.estate = fragment.amount / 2;
                    InheritanceFragment.showSharesFatherOnly(fragment, fragment.estate, fragment.amount - fragment.estate);
                } else if (fragment.sons == 0 && (fragment.daughters) == 0 && fragment.spouse == "man" && fragment.parents.equals("mother")) {
                    fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                    fragment.estate = fragment.amount / 2;
                    InheritanceFragment.showSharesMotherOnly(fragment, fragment.estate, fragment.amount - fragment.estate);
                } else if (fragment.sons == 0 && (fragment.daughters) == 0 && fragment.spouse == "man" && fragment.parents.equals("fathermother")) {
                    fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                    fragment.estate = fragment.amount/2;
                    // Only estate, half the amount, is passed on; the helper does not receive the
                    // other half.
                    InheritanceFragment.showSharesWifeMother(fragment, fragment.estate);
                } else if (fragment.sons == 0 && (fragment.daughters) != 0 && fragment.spouse == "man" && fragment.parents.equals("father")) {

                }
            }
            // This chain runs after the spouse "man" block whether or not that block matched, but
            // each of its conditions needs spouse "mojarad", so it never adds a second dialog.
            if (fragment.sons != 0 && (fragment.daughters) == 0 && fragment.spouse == "mojarad" && fragment.parents.equals("")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesSons(fragment, fragment.amount);
            } else if (fragment.sons == 0 && (fragment.daughters) == 0 && fragment.spouse == "mojarad" && fragment.parents.equals("father")) {
                // This branch and the next four parse the raw text without trim() and do not store
                // amount on the fragment.
                InheritanceFragment.showSharesFather(fragment, Long.parseLong(fragment.priceInput.getText().toString()));
            } else if (fragment.sons == 0 && (fragment.daughters) == 0 && fragment.spouse == "mojarad" && fragment.parents.equals("mother")) {
                InheritanceFragment.showSharesMother(fragment, Long.parseLong(fragment.priceInput.getText().toString()));
            } else if (fragment.sons == 0 && (fragment.daughters) == 0 && fragment.spouse == "mojarad" && fragment.parents.equals("fathermother")) {
                InheritanceFragment.showSharesFatherMother(fragment, Long.parseLong(fragment.priceInput.getText().toString()));
            } else if (fragment.sons == 0 && (fragment.daughters) != 0 && fragment.spouse == "mojarad" && fragment.parents.equals("fathermother")) {
                InheritanceFragment.showSharesFatherDaughters(fragment, Long.parseLong(fragment.priceInput.getText().toString()));
            } else if (fragment.sons != 0 && (fragment.daughters) == 0 && fragment.spouse == "mojarad" && fragment.parents.equals("fathermother")) {
                InheritanceFragment.showSharesFatherSons(fragment, Long.parseLong(fragment.priceInput.getText().toString()));
            } else if (fragment.sons == 0 && (fragment.daughters) != 0 && fragment.spouse == "mojarad" && fragment.parents.equals("")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesDaughters(fragment, fragment.amount);
            } else if (fragment.sons != 0 && (fragment.daughters) != 0 && fragment.spouse == "mojarad" && fragment.parents.equals("")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesSonsDaughters(fragment, fragment.amount);
            } else if (fragment.sons != 0 && (fragment.daughters) == 0 && fragment.spouse == "mojarad" && fragment.parents.equals("father")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesFatherSonsSixth(fragment, fragment.amount);
            } else if (fragment.sons == 0 && (fragment.daughters) != 0 && fragment.spouse == "mojarad" && fragment.parents.equals("father")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesFatherDaughtersQuarter(fragment, fragment.amount);
            } else if (fragment.sons != 0 && (fragment.daughters) == 0 && fragment.spouse == "mojarad" && fragment.parents.equals("mother")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesMotherSonsSixth(fragment, fragment.amount);
            } else if (fragment.sons == 0 && (fragment.daughters) != 0 && fragment.spouse == "mojarad" && fragment.parents.equals("mother")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesMotherDaughtersQuarter(fragment, fragment.amount);
            } else if ((fragment.sons != 0 || fragment.daughters != 0) && fragment.spouse == "mojarad" && fragment.parents.equals("fathermother")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesMotherChildrenSixth(fragment, fragment.amount);
            } else if ((fragment.sons != 0 || fragment.daughters != 0) && fragment.spouse == "mojarad" && fragment.parents.equals("father")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString());
                InheritanceFragment.showSharesMotherSonsDaughtersSixth(fragment, fragment.amount);
            } else if ((fragment.sons != 0 || fragment.daughters != 0) && fragment.spouse == "mojarad" && fragment.parents.equals("mother")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString());
                InheritanceFragment.showSharesMotherSonsDaughtersAlt(fragment, fragment.amount);
            }


            // The spouse "women" chain runs last under the same one-literal rule; with no children
            // and only father or only mother checked none of its conditions match and no dialog
            // appears.
            if (fragment.sons == 0 && (fragment.daughters) == 0 && fragment.spouse == "women" && fragment.parents.equals("")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesWifeDaughterTotal(fragment, fragment.amount);
            } else if (fragment.sons != 0 && (fragment.daughters) == 0 && fragment.spouse == "women" && fragment.parents.equals("")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesWifeSonsDaughters(fragment, fragment.amount);
            } else if (fragment.sons == 0 && (fragment.daughters) != 0 && fragment.spouse == "women" && fragment.parents.equals("")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesWifeDaughters(fragment, fragment.amount);
            } else if ((fragment.sons != 0 || (fragment.daughters) != 0) && fragment.spouse == "women" && fragment.parents.equals("")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesWifeSonsDaughtersEighth(fragment, fragment.amount);
            } else if ((fragment.sons != 0 || (fragment.daughters) != 0) && fragment.spouse == "women" && fragment.parents.equals("father")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesWifeFatherMotherSons(fragment, fragment.amount);
            } else if ((fragment.sons != 0 || (fragment.daughters) != 0) && fragment.spouse == "women" && fragment.parents.equals("mother")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString().trim());
                InheritanceFragment.showSharesWifeFatherMotherChildren(fragment, fragment.amount);
            } else if ((fragment.sons != 0 || (fragment.daughters) != 0) && fragment.spouse == "women" && fragment.parents.equals("fathermother")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString());
                InheritanceFragment.showSharesWifeFatherMotherDaughters(fragment, fragment.amount);
            } else if (fragment.sons == 0 && fragment.daughters == 0 && fragment.spouse == "women" && fragment.parents.equals("fathermother")) {
                fragment.amount = Long.parseLong(fragment.priceInput.getText().toString());
                InheritanceFragment.showSharesWifeFatherMotherSpouse(fragment, fragment.amount);
            }

        }else {
            // Shows the message as an error on the price field and computes nothing.
            fragment.priceInput.setError("مبلغ را وارد کنید");
        }
    }
}
