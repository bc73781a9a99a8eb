/*
 * Builds a dialog without a title bar from the custom_alert_dialog layout, with setters that fill
 * its title, message and buttons. Callers construct it, set its parts and then show it.
 */
package app.crypto;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenravan.studio.malaysiatv.R;

/**
 * A dialog with a title, a message, an optional check box and up to two buttons; a button shows
 * only once it is set.
 */
public class CustomAlertDialog extends AppCompatDialog {
    private TextView titleView;
    private TextView messageView;
    private CheckBox checkBox;
    private Button neutralButton;
    private Button positiveButton;

    public CustomAlertDialog(Context context, int theme, boolean withCheckBox) {
        super(context, theme);
        // Window features must be requested before setContentView, so the default title bar is
        // removed before the layout is attached.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_dialog);
        // These lookups work only after setContentView has inflated the layout.
        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        checkBox = findViewById(R.id.dialog_check_box);
        neutralButton = findViewById(R.id.dialog_button_neutral);
        positiveButton = findViewById(R.id.dialog_button_positive);
        checkBox.setVisibility(withCheckBox ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(int titleId) {
        // Writes into the layout's own title view, since the window's title bar was removed.
        titleView.setText(titleId);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setNeutralButton(int textId, View.OnClickListener listener) {
        setButton(neutralButton, textId, listener);
    }

    public void setPositiveButton(int textId, View.OnClickListener listener) {
        setButton(positiveButton, textId, listener);
    }

    /**
     * The state of the check box; false when the dialog has none.
     */
    public boolean isChecked() {
        // A box the constructor hid never reports true, even if it was checked programmatically.
        return checkBox.getVisibility() == View.VISIBLE && checkBox.isChecked();
    }

    private void setButton(Button button, int textId, View.OnClickListener listener) {
        // Calling a setter again replaces the text and listener of the same button.
        button.setText(textId);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }
}
