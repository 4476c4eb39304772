/*
 * Click handler for the first declaration row. It keeps the sheet that created it.
 */
package declaration.dialog;

import android.view.View;

/**
 * Opens the legal needs screen for declaration type 1.
 */
public class DeclarationTypeOneListener implements View.OnClickListener {

    public final DeclarationSheet declarationSheet;

    public DeclarationTypeOneListener(DeclarationSheet declarationSheet) {
        this.declarationSheet = declarationSheet;
    }

    @Override
    public void onClick(View view) {
        // The sheet gives both the context and startActivity, so 1 reaches the legal needs screen
        // as the int extra "type".
        DeclarationSheet.openLegalNeeds(declarationSheet, 1);
    }
}
