/*
 * Keeps every byte given to addSample and, on each draw, renders all of them as vertical lines,
 * one per pixel column at the byte's index.
 */
package org.torvivan.phone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Draws the samples taken from a playing recording, one vertical line each.
 */
final class WaveformView extends View
{
	private final ByteArrayOutputStream samples = new ByteArrayOutputStream();
	private final Paint paint = new Paint();

	WaveformView(final Context context)
	{
		super(context);
		paint.setColor(0xff00c853);
	}

	final void addSample(final byte sample)
	{
		samples.write(sample);
		invalidate();
	}

	@Override
	protected final void onDraw(final Canvas canvas)
	{
		final byte[] all = samples.toByteArray();
		final float middle = getHeight() / 2f;
		// Each line reaches a quarter of the sample above and below the middle, so a sample of 100
		// spans from middle-25 to middle+25.
		for (int x = 0; x < all.length; x++)
			canvas.drawLine(x, middle - all[x] / 4f, x, middle + all[x] / 4f, paint);
	}
}
