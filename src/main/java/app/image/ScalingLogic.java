/*
 * Selects how BitmapUtils maps a source image onto target dimensions.
 */
package app.image;

public
enum ScalingLogic
{
    CROP, FIT;
}
