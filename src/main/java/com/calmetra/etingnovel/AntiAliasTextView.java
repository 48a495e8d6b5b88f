/*
 * Draws the normal TextView content with anti-aliasing and bitmap filtering forced on for the
 * canvas, then outlines the view's edges with four white 7-pixel lines. The constructors chain to
 * the three-argument one, which sets up the single Paint that onDraw reuses for every frame.
 */
package com.calmetra.etingnovel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("DrawAllocation")
public class AntiAliasTextView extends TextView {
	private Paint paint = new Paint();
	public AntiAliasTextView(Context context)
	{
		this(context,null);
	}
	
	public AntiAliasTextView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public AntiAliasTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setAntiAlias(true);  //抗锯齿
		paint.setColor(android.graphics.Color.WHITE); //设置颜色
		paint.setStrokeWidth(7); //线宽
		paint.setStyle(Paint.Style.FILL);
	}
	
	@Override
    protected void onDraw(Canvas canvas) {
        // The filter clears no flags and sets ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG on all
        // drawing through this canvas, so it has to be installed before super.onDraw draws the
        // text.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        super.onDraw(canvas);
        
        int wTotal=getWidth();
        int hTotal=getHeight();
        
        // The lines run clockwise from the top-left corner along the view's edges, so half of each
        // 7-pixel stroke lies outside 0..width and 0..height.
        canvas.drawLine(0,0,wTotal,0,paint);
        canvas.drawLine(wTotal,0,wTotal,hTotal,paint);
        canvas.drawLine(wTotal,hTotal,0,hTotal,paint);
        canvas.drawLine(0,hTotal,0,0,paint);
    }

}
