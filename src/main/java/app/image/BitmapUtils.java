/*
 * Decodes images from a Uri at a reduced sample size and redraws bitmaps to exact target
 * dimensions, either center-cropping or fitting the whole image. decodeScaledBitmap reads the
 * image bounds first, then decodes again with the integer sample size from calculateSampleSize.
 * createScaledBitmap uses calculateSrcRect to pick the part of the source to draw and
 * calculateDstRect to pick the output size. compressionQuality separately picks a compression
 * quality from a file's size on disk.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import app.event.coroutine.CoroutineUtils;

import java.io.File;
import java.io.IOException;

import l.l.b.g;

// helper function for better scaling
public final
class BitmapUtils
{
	/**
	 * The output bitmap takes dstRect's size, so with FIT one side can be smaller than requested;
	 * srcRect chooses which part of the source is drawn, and FILTER_BITMAP_FLAG smooths the
	 * resampling.
	 */
	public static final
	Bitmap createScaledBitmap(Bitmap unscaledBitmap,
							  int dstWidth,
							  int dstHeight,
							  ScalingLogic scalingLogic)
	{
		g.e(unscaledBitmap, "unscaledBitmap");
		g.e(scalingLogic, "scalingLogic");

		Rect srcRect = calculateSrcRect(unscaledBitmap.getWidth(),
			unscaledBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
		Rect dstRect = calculateDstRect(unscaledBitmap.getWidth(),
			unscaledBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);

		Bitmap scaledBitmap = Bitmap.createBitmap(
			dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(scaledBitmap);
		canvas.drawBitmap(unscaledBitmap, srcRect, dstRect,
			new Paint(Paint.FILTER_BITMAP_FLAG));

		g.d(scaledBitmap, "scaledBitmap");

		return scaledBitmap;
	}

	/**
	 * Returns the subsampled decode, not a bitmap of exactly dstWidth by dstHeight, since exact
	 * sizing is left to createScaledBitmap. Target sizes must be non-zero because
	 * calculateSampleSize divides by them.
	 */
	public static final
	Bitmap decodeScaledBitmap(Context context, Uri uri, int dstWidth, int dstHeight,
							  ScalingLogic scalingLogic) throws IOException
	{
		g.e(context, "context");
		g.e(uri, "uri");
		g.e(scalingLogic, "scalingLogic");

		// Dapat dimensi dasar image
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, a BitmapFactory decode only fills outWidth and outHeight;
		// the flag is cleared before the second decode so that one yields pixels.
		options.inJustDecodeBounds = true;
		CoroutineUtils.decodeBitmap(context, uri, options);
		options.inJustDecodeBounds = false;

		// Hitung sampling rate
		options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, dstWidth,
			dstHeight, scalingLogic);

		// Get the image
		Bitmap unscaledBitmap = CoroutineUtils.decodeBitmap(context, uri, options);

		return unscaledBitmap;
	}

	/**
	 * For CROP, takes the centered source region that has the target's aspect ratio: a 400x200
	 * source with a 100x100 target gives aspect 2 against 1, width 200 and left 100, so Rect(100,
	 * 0, 300, 200). FIT uses the whole source.
	 */
	static final
	Rect calculateSrcRect(int srcWidth,
						  int srcHeight,
						  int dstWidth,
						  int dstHeight,
						  ScalingLogic scalingLogic)
	{
		g.e(scalingLogic, "scalingLogic");

		if (scalingLogic == ScalingLogic.CROP)
		{
			float srcAspect = srcWidth / (float) srcHeight;
			float dstAspect = dstWidth / (float) dstHeight;

			if (srcAspect > dstAspect)
			{
				int scaledWidth = (int) (srcHeight * dstAspect);
				int srcRectLeft = ((srcWidth - scaledWidth) / 2);

				return new Rect(srcRectLeft, 0, srcRectLeft + scaledWidth,
					srcHeight);
			}
			else
			{
				int scaledHeight = (int) (srcWidth / dstAspect);
				int srcRectTop = ((srcHeight - scaledHeight) / 2);

				return new Rect(0, srcRectTop, srcWidth, srcRectTop
					+ scaledHeight);
			}
		}
		else
		{
			return new Rect(0, 0, srcWidth, srcHeight);
		}
	}

	/**
	 * For FIT, shrinks one side to keep the source aspect: 400x200 into 100x100 gives Rect(0, 0,
	 * 100, 50). CROP fills the full target.
	 */
	static final
	Rect calculateDstRect(int srcWidth,
						  int srcHeight,
						  int dstWidth,
						  int dstHeight,
						  ScalingLogic scalingLogic)
	{
		g.e(scalingLogic, "scalingLogic");

		if (scalingLogic == ScalingLogic.FIT)
		{
			float srcAspect = srcWidth / (float) srcHeight;
			float dstAspect = dstWidth / (float) dstHeight;

			if (srcAspect > dstAspect)
			{
				return new Rect(0, 0, dstWidth, (int) (dstWidth / srcAspect));
			}
			else
			{
				return new Rect(0, 0, (int) (dstHeight * srcAspect), dstHeight);
			}
		}
		else
		{
			return new Rect(0, 0, dstWidth, dstHeight);
		}
	}

	/**
	 * Integer ratio along the side that limits the result: 400x200 to 100x100 gives 4 for FIT
	 * (width) and 2 for CROP (height). A source smaller than the target gives 0, and a zero target
	 * side can throw ArithmeticException.
	 */
	static final
	int calculateSampleSize(int srcWidth,
							int srcHeight,
							int dstWidth,
							int dstHeight,
							ScalingLogic scalingLogic)
	{
		g.e(scalingLogic, "scalingLogic");

		if (scalingLogic == ScalingLogic.FIT)
		{
			float srcAspect = (float) srcWidth / (float) srcHeight;
			float dstAspect = (float) dstWidth / (float) dstHeight;

			return srcAspect > dstAspect ? srcWidth / dstWidth : srcHeight
				/ dstHeight;
		}
		else
		{
			float srcAspect = (float) srcWidth / (float) srcHeight;
			float dstAspect = (float) dstWidth / (float) dstHeight;

			return srcAspect > dstAspect ? srcHeight / dstHeight : srcWidth
				/ dstWidth;
		}
	}

	/**
	 * Compression {@link Bitmap} standar.
	 *
	 * @param file file image.
	 * @return quality yang dipakai untuk compression.
	 */
	public static final
	int compressionQuality(File file)
	{
		g.e(file, "file");

		// Semakin besar ukuran image asli, semakin rendah quality-nya.
		long imageSizeInBytes = file.length();
		// Sizes are truncated to whole megabytes, so 2,500,000 bytes is 2441 KB, then 2 MB, giving
		// quality 60. Anything under 2 MB counts as at most 1 and gets 80, and a missing or empty
		// file reads as 0 bytes and also gets 80.
		long imageSizeInKilobytes = imageSizeInBytes / 1024;
		long imageSizeInMegabytes = (imageSizeInKilobytes / 1024);

		int quality;
		if (imageSizeInMegabytes <= 1L)
		{
			quality = 80;
		}
		else if (imageSizeInMegabytes <= 2L)
		{
			quality = 60;
		}
		else
		{
			quality = 40;
		}

		return quality;
	}
}
