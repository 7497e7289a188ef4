package org.torvivan.phone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Dialog with play, edit, delete and vote buttons for one favourite row.
 */
public final class ItemOptionsDialog extends DialogFragment
{

    /** The framework re-creates a shown dialog through this after a rotation; with its owner gone it closes. */
    public ItemOptionsDialog()
    {
        this(null);
    }

    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(owner == null)
        {
            setShowsDialog(false);
            dismiss();
        }
    }

    /**
     * The row's listener comes through this constructor, so a fragment that the framework
     * re-creates has none.
     */
    ItemOptionsDialog(ItemLongClickListener longitemclick)
    {
        owner = longitemclick;
    }

    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.favdialog, null, false);
        Button playBtn = (Button)view.findViewById(R.id.b1);
        playBtn.setOnClickListener(new OptionPlayClickListener(this));
        Button editBtn = (Button)view.findViewById(R.id.b2);
        editBtn.setOnClickListener(new OptionEditClickListener(this));
        Button delBtn = (Button)view.findViewById(R.id.b3);
        delBtn.setOnClickListener(new OptionDeleteClickListener(this));
        Button voteBtn = (Button)view.findViewById(R.id.b4);
        voteBtn.setOnClickListener(new OptionVoteClickListener(this));
        // The inflated layout is the whole dialog body; the builder adds no title or buttons.
        builder.setView(view);
        return builder.create();
    }

    final ItemLongClickListener owner;
}
