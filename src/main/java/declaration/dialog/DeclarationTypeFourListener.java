/*
 * Click handler for the fourth declaration row. It keeps the sheet that created it.
 */
package declaration.dialog;

import android.view.View;

/**
 * Opens the legal needs screen for declaration type 4.
 */
public class DeclarationTypeFourListener implements View.OnClickListener {

    public final DeclarationSheet declarationSheet;

    public DeclarationTypeFourListener(DeclarationSheet declarationSheet) {
        this.declarationSheet = declarationSheet;
    }

    @Override
    public void onClick(View view) {
        // The sheet gives both the context and startActivity, so 4 reaches the legal needs screen
        // as the int extra "type".
        DeclarationSheet.openLegalNeeds(declarationSheet, 4);
    }
}
