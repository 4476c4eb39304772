/*
 * Click handler for the third declaration row. It keeps the sheet that created it.
 */
package declaration.dialog;

import android.view.View;

/**
 * Opens the legal needs screen for declaration type 3.
 */
public class DeclarationTypeThreeListener implements View.OnClickListener {

    public final DeclarationSheet declarationSheet;

    public DeclarationTypeThreeListener(DeclarationSheet declarationSheet) {
        this.declarationSheet = declarationSheet;
    }

    @Override
    public void onClick(View view) {
        // The sheet gives both the context and startActivity, so 3 reaches the legal needs screen
        // as the int extra "type".
        DeclarationSheet.openLegalNeeds(declarationSheet, 3);
    }
}
