/*
 * Translucent, centered loading dialog with an animated spinner and an optional message.
 * showProgress builds and shows it in one call and returns it so the caller can dismiss it later;
 * the spinner animation is started from onWindowFocusChanged once the window is on screen.
 */
package lib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytano.unagurukul.R;

public class ProgressHud extends Dialog {

    public ProgressHud(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressHud showProgress(Context context, CharSequence message,
                                           boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Stays null if the constructor throws, so callers may get null back; a failure after
        // construction returns a dialog that may not be showing.
        ProgressHud dialog = null;
        try {
            dialog = new ProgressHud(context, R.style.ProgressHUD);
            dialog.setTitle("");
            dialog.setContentView(R.layout.progress_hud);
            // A null or empty message hides the text view, leaving only the spinner.
            if (message == null || message.length() == 0) {
                dialog.findViewById(R.id.message).setVisibility(View.GONE);
            } else {
                TextView txt = (TextView) dialog.findViewById(R.id.message);
                txt.setText(message);
            }
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Dims the screen behind at 0.4 on the scale from 0 (no dimming) to 1 (fully dark).
            lp.dimAmount = 0.4f;
            dialog.getWindow().setAttributes(lp);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, whether gained or lost; the layout's spinner view must have
        // an AnimationDrawable background for the cast and start to work.
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) imageView
                .getBackground();
        spinner.start();
    }
}
