package org.torvivan.phone;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;

final class ShowOverlayDialogRunnable implements Runnable {

    Start activity;

    ShowOverlayDialogRunnable(Start activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Dialog dialog = new Dialog(activity,
                android.R.style.Theme_Translucent_NoTitleBar);
        LayoutInflater imageInflater = (LayoutInflater) activity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View imageLayout = imageInflater.inflate(R.layout.overlay, null, false);
        ImageButton tOverlay = (ImageButton) imageLayout
                .findViewById(R.id.overlayimage);

        Drawable title = activity.getResources().getDrawable(
                R.drawable.toverlay);

        LinearLayout toverlayTitle = (LinearLayout) imageLayout
                .findViewById(R.id.overlayimagelayout);
        // Padding centres the image by giving each side half the leftover space. A 1080-pixel-wide
        // screen and a 600-pixel-wide drawable give 240 pixels left and right, and height is
        // handled the same way.
        toverlayTitle.setPadding(
                (activity.getDisplayMetrics().widthPixels - title.getIntrinsicWidth()) / 2,
                (activity.getDisplayMetrics().heightPixels - title.getIntrinsicHeight()) / 2,
                (activity.getDisplayMetrics().widthPixels - title.getIntrinsicWidth()) / 2,
                (activity.getDisplayMetrics().heightPixels - title.getIntrinsicHeight()) / 2);

        tOverlay.setOnClickListener(new DialogDismissListener(this, dialog));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);

        dialog.addContentView(imageLayout, params);
        // The fade-in animation is attached to the content before the dialog is shown.
        Animation af = AnimationUtils.loadAnimation(activity, R.anim.fadein);
        imageLayout.startAnimation(af);
        dialog.show();
    }
}
