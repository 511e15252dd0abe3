/*
 * Moves an error between screens as text. reportUiError turns the Throwable into its full stack
 * trace, puts it in the intent under ERROR_INFO and starts this activity. onCreate shows that text
 * in a TextView wrapped in a ScrollView, so long traces can be scrolled.
 */
package floating.player.voluresthuan.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the stack trace of an error that a screen reported.
 */
public class ErrorActivity extends AppCompatActivity {
    public static final String ERROR_INFO = "error_info";

    public static void reportUiError(AppCompatActivity activity, Throwable throwable) {
        Intent intent = new Intent(activity, ErrorActivity.class);
        intent.putExtra(ERROR_INFO, Log.getStackTraceString(throwable));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView errorView = new TextView(this);
        // If the extra is missing, getStringExtra gives null and the TextView shows nothing.
        errorView.setText(getIntent().getStringExtra(ERROR_INFO));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(errorView);
        setContentView(scrollView);
    }
}
