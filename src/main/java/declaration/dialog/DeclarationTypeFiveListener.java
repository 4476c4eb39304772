/*
 * Click handler for the fifth declaration row. It keeps the sheet that created it.
 */
package declaration.dialog;

import android.view.View;

/**
 * Opens the legal needs screen for declaration type 5.
 */
public class DeclarationTypeFiveListener implements View.OnClickListener {
    public final DeclarationSheet declarationSheet;
    public DeclarationTypeFiveListener(DeclarationSheet declarationSheet) {
        this.declarationSheet = declarationSheet;
    }

    @Override
    public void onClick(View view) {
        // The sheet gives both the context and startActivity, so 5 reaches the legal needs screen
        // as the int extra "type".
        DeclarationSheet.openLegalNeeds(declarationSheet, 5);
    }
}
