/*
 * Scales images by nearest neighbour through their ARGB pixel arrays.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ImageUtil {

	/**
	 * Nearest neighbour scaling of src to exactly width by height, keeping its alpha.
	 */
	public static Image resizeImage(Image src, int width, int height) {
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();
		int[] srcPixels = new int[srcWidth * srcHeight];
		src.getRGB(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Each target pixel takes the source pixel at the scaled position: halving 100 to
				// 50 wide, x = 10 reads source x 20.
				pixels[y * width + x] = srcPixels[(y * srcHeight / height) * srcWidth + x * srcWidth / width];
			}
		}
		return Image.createRGBImage(pixels, width, height, true);
	}
}
