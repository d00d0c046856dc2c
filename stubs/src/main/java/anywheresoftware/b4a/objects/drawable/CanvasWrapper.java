// B4A runtime (own code, written from its callers): bitmaps loaded from files.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    public static class BitmapWrapper {
        private Bitmap bitmap;

        public void Initialize(String dir, String fileName) throws IOException {
            bitmap = decode(dir, fileName, new BitmapFactory.Options());
        }

        // Loads the bitmap scaled down by a power of two, to no less than the given size.
        public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(dir, fileName, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
                options.inSampleSize *= 2;
            }
            bitmap = decode(dir, fileName, options);
        }

        private static Bitmap decode(String dir, String fileName, BitmapFactory.Options options) throws IOException {
            try (InputStream in = File.OpenInput(dir, fileName)) {
                Bitmap b = BitmapFactory.decodeStream(in, null, options);
                if (b == null && !options.inJustDecodeBounds) {
                    throw new IOException("Not an image: " + fileName);
                }
                return b;
            }
        }

        public Bitmap getObject() {
            return bitmap;
        }
    }
}
