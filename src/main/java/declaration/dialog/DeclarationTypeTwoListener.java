/*
 * Click handler for the second declaration row. It keeps the sheet that created it.
 */
package declaration.dialog;

import android.view.View;

/**
 * Opens the legal needs screen for declaration type 2.
 */
public class DeclarationTypeTwoListener implements View.OnClickListener {

    public final DeclarationSheet declarationSheet;

    public DeclarationTypeTwoListener(DeclarationSheet declarationSheet) {
        this.declarationSheet = declarationSheet;
    }

    @Override
    public void onClick(View view) {
        // The sheet gives both the context and startActivity, so 2 reaches the legal needs screen
        // as the int extra "type".
        DeclarationSheet.openLegalNeeds(declarationSheet, 2);
    }
}
