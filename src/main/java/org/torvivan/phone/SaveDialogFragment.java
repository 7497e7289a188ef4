package org.torvivan.phone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

/**
 * At instantiation time stores a reference to {@link SaveDialogLauncher}
 * (in longPressListener field).
 * 
 * onCreateDialog() sets up view and specifies
 * button actions.
 */
public final class SaveDialogFragment extends DialogFragment {

    final SaveDialogLauncher longPressListener;
    
    /** The framework re-creates a shown dialog through this after a rotation; with its owner gone it closes. */
    public SaveDialogFragment() {
        this(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (longPressListener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    /**
     * The fragment takes its state through a constructor argument rather than arguments, so one
     * that the framework re-creates has none.
     */
    SaveDialogFragment(SaveDialogLauncher listener) {
        super();
        this.longPressListener = listener;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The view is inflated with no parent because the dialog itself attaches it.
        View v = getActivity().getLayoutInflater().inflate(
                R.layout.save_dialog, null, false);
        ((Button) v.findViewById(R.id.play)).setOnClickListener(new PlayClickListener(this));
        ((Button) v.findViewById(R.id.open)).setOnClickListener(new OpenClickListener(this));
        ((Button) v.findViewById(R.id.select)).setOnClickListener(new SelectClickListener(this));

        // The animation is loaded through the activity held by the launcher's adapter, not through
        // getActivity().
        final Animation animRotate = AnimationUtils.loadAnimation(longPressListener.adapter.activity,
                R.anim.flipl);

        // The animation starts before the view is attached to the dialog.
        v.startAnimation(animRotate);
        builder.setView(v);
        return builder.create();
    }
}
