/*
 * An image view that can outline one cell of a chunksX by chunksY grid laid over the displayed
 * image: the cell that contains the point pixelX, pixelY. onMeasure and onLayout compute the
 * scaled image size from the image matrix and the drawable's intrinsic size. onDraw splits that
 * size into cells and, when drawRect is set, outlines the chosen cell and the drawable bounds. A
 * drawable must be present, since both size methods read it. getImageRect separately gives the
 * image's rectangle inside any ImageView, adding the matrix translation.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 展示的类
 * 1. 设置拼图的横列个数
 * 2. 设置拼图的竖列个数
 * 3. 是否绘制拼图
 * 4. 设置绘制区域左边值
 * 5. 设置绘制区域右边值
 * 6. 设置绘制区域顶部值
 * 7. 设置绘制区域底部值
 * 8. 设置绘制像素点x坐标
 * 9. 设置绘制像素点y坐标
 */
public class PuzzleView extends AppCompatImageView
{

    /**
     * 设置拼图每一行有多少块
     */
    public int chunksX = 5;
    /**
     * 设置拼图每一列有多少块
     */
    public int chunksY = 5;

    /**
     * Scaled image size in view pixels, rewritten on each measure and layout; onDraw divides it
     * into cells.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;


    /**
     * When false, onDraw adds nothing to the image.
     */
    public boolean drawRect = false;


    /**
     * Stored for callers through the accessors; onDraw does not read these edges.
     */
    public float leftRect;

    public float rightRect;

    public float topRect;

    public float bottomRect;

    /**
     * Point whose cell is outlined, measured from the view's own top-left corner.
     */
    public float pixelX;

    public float getLeftRect()
    {
        return leftRect;
    }

    public void setLeftRect(float leftRect)
    {
        this.leftRect = leftRect;
    }

    public float getRightRect()
    {
        return rightRect;
    }

    public void setRightRect(float rightRect)
    {
        this.rightRect = rightRect;
    }

    public float getTopRect()
    {
        return topRect;
    }

    public void setTopRect(float topRect)
    {
        this.topRect = topRect;
    }

    public float getBottomRect()
    {
        return bottomRect;
    }

    public void setBottomRect(float bottomRect)
    {
        this.bottomRect = bottomRect;
    }

    public float pixelY;


    public Paint paint;

    public int getChunksX()
    {
        return chunksX;
    }

    public void setChunksX(int chunksX)
    {
        this.chunksX = chunksX;
    }

    public int getChunksY()
    {
        return chunksY;
    }

    public void setChunksY(int chunksY)
    {
        this.chunksY = chunksY;
    }

    public boolean isDrawRect()
    {
        return drawRect;
    }

    public void setDrawRect(boolean drawRect)
    {
        this.drawRect = drawRect;
    }

    public float getPixelX()
    {
        return pixelX;
    }

    public void setPixelX(float pixelX)
    {
        this.pixelX = pixelX;
    }

    public float getPixelY()
    {
        return pixelY;
    }

    public void setPixelY(float pixelY)
    {
        this.pixelY = pixelY;
    }

    /***
     * 获取当前ImageView加载图片的矩形区域
     * @param imageView
     * @return
     */
    public static Rect getImageRect(ImageView imageView) {
        // The view must have a drawable. The offset is the matrix translation and the size is the
        // intrinsic size times the scale. For example, 400 wide at scale 0.5 gives 200 wide.
        Matrix matrix = imageView.getImageMatrix();
        // values[0] and values[4] are the scale entries (MSCALE_X, MSCALE_Y) of the 3 x 3 matrix,
        // and getValues fills the first nine slots.
        float[] values = new float[10];
        matrix.getValues(values);
        Drawable d = imageView.getDrawable();
        float bmpWidth = d.getIntrinsicWidth();
        float bmpHeight = d.getIntrinsicHeight();

        int imgViewWidth = (int) (values[0] * bmpWidth);
        int imgViewHeight = (int) (values[4] * bmpHeight);

        Rect rect = new Rect();
        // The translation gives the top-left corner: an image translated by 40, 0 and 200 wide
        // spans 40 to 240.
        rect.left = (int) values[Matrix.MTRANS_X];
        rect.top = (int) values[Matrix.MTRANS_Y];
        rect.right = rect.left + imgViewWidth;
        rect.bottom = rect.top + imgViewHeight;

        return rect;
    }


    public PuzzleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Green 2-pixel outline with rounded joins and caps, used for both rectangles in onDraw.
        paint = new Paint();
        paint.setDither(true);
        paint.setColor(0xff00cc00);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2);
    }


    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Integer cell size: a 500 x 300 image in 5 x 5 chunks gives 100 x 60 cells.
        int cellWidth = (imageWidth / chunksX);
        int cellHeight = (imageHeight / chunksY);


        float  y = pixelY;
        float x = pixelX;

        // Truncation turns the point into cell indexes: pixelX 250 and pixelY 130 give column 2
        // and row 2, so the outline spans 200 to 300 by 120 to 180.
        y = (int) (y / cellHeight);
        x = (int) (x / cellWidth);
        // drawCol, drawRow 是 x y 在画布上的位置
        float drawCol = x * cellWidth;
        float drawRow = y * cellHeight;
        if (drawRect)
        {
            canvas.drawRect(drawCol, drawRow, drawCol + cellWidth, drawRow + cellHeight, paint);
            // Also outlines the rectangle returned by the drawable's getBounds.
            canvas.drawRect(getDrawable().getBounds(), paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // The image matrix is configured once the frame is set, so the scaled size is taken again.
        float[] f = new float[9];
        getImageMatrix().getValues(f);
        final Drawable d = getDrawable();
        imageWidth = Math.round(d.getIntrinsicWidth() * f[Matrix.MSCALE_X]);
        imageHeight = Math.round(d.getIntrinsicHeight() * f[Matrix.MSCALE_Y]);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float[] f = new float[9];
        getImageMatrix().getValues(f);

// 图片实际缩放比例
        final float scaleX = f[Matrix.MSCALE_X];
        final float scaleY = f[Matrix.MSCALE_Y];
// 根据图片实际缩放比例，获取实际绘制图片的宽高。

        final Drawable d = getDrawable();
        final int origW = d.getIntrinsicWidth();
        final int origH = d.getIntrinsicHeight();
        // Intrinsic size times the scale currently in the matrix, rounded: 800 wide at 0.5 gives
        // 400.
        final int widthAfterScale = Math.round(origW * scaleX);
        final int heightAfterScale = Math.round(origH * scaleY);
        imageWidth = widthAfterScale;
        imageHeight = heightAfterScale;
    }


}
