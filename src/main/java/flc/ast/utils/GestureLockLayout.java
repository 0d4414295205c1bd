/*
 * Turns touches into an ordered list of dot indices and reports each finished drawing to
 * OnLockResetListener. onTouchEvent builds the drawing and finishes it when the finger lifts, and
 * onDraw colours the dots hit so far. State carries across gestures: in mode 0 the first accepted
 * drawing is kept until reset, and the next drawings are compared with it.
 */
package flc.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A square grid of dots, numbered row by row. Drawings under minCount dots are dropped; mode 0
 * reports if a second drawing equals the first, mode 1 if one equals answer.
 */
public class GestureLockLayout extends View {

    private final Paint paint = new Paint();
    private final List<Integer> drawing = new ArrayList<>();
    /**
     * Holds the first accepted drawing in mode 0. It is null before that and after reset.
     */
    private List<Integer> first;
    private int dotCount = 3;
    private int minCount = 3;
    private int mode;
    private String answer;
    private OnLockResetListener onLockResetListener;

    public GestureLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setOnLockResetListener(OnLockResetListener onLockResetListener) {
        this.onLockResetListener = onLockResetListener;
    }

    public void setOnLockVerifyListener(OnLockVerifyListener onLockVerifyListener) {
    }

    public void reset() {
        drawing.clear();
        first = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each dot owns a square cell of width/dotCount, so the height is taken to equal the
        // width. For example, width 300 with 3 dots gives a cell of 100, and a touch at (150, 250)
        // lands in column 1, row 2, exactly on that dot's centre.
        float cell = getWidth() / (float) dotCount;
        int column = (int) (event.getX() / cell);
        int row = (int) (event.getY() / cell);
        float dx = event.getX() - (column + 0.5f) * cell;
        float dy = event.getY() - (row + 0.5f) * cell;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            drawing.clear();
        }
        // A dot counts only within a third of a cell of its centre, because the squared distance
        // must be under cell²/9: under 33.3 px for a cell of 100. Dots already hit are skipped, so
        // each index appears at most once.
        if (column < dotCount && row < dotCount && dx * dx + dy * dy < cell * cell / 9 && !drawing.contains(row * dotCount + column)) {
            drawing.add(row * dotCount + column);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Takes a copy, so later clears of drawing cannot change the stored first drawing or
            // the list handed to the listener.
            List<Integer> list = new ArrayList<>(drawing);
            if (list.size() < minCount) {
                drawing.clear();
            } else if (mode == 0 && first == null) {
                first = list;
                drawing.clear();
            } else {
                // Mode 0 compares with first, which stays set, so every later attempt is compared
                // with it. Other modes compare the list's text form, such as [0, 4, 8], with
                // answer. The finished drawing stays lit until the next touch-down.
                onLockResetListener.onReset(mode == 0 ? list.equals(first) : list.toString().equals(answer), list);
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) dotCount;
        for (int i = 0; i < dotCount * dotCount; i++) {
            paint.setColor(drawing.contains(i) ? 0xFF1E88E5 : 0xFF9E9E9E);
            // Index i maps back to column i % dotCount and row i / dotCount. For example, 5 on a
            // 3-wide grid is column 2, row 1.
            canvas.drawCircle((i % dotCount + 0.5f) * cell, (i / dotCount + 0.5f) * cell, cell / 6, paint);
        }
    }

    public interface OnLockResetListener {
        void onReset(boolean equal, List<Integer> list);
    }

    public interface OnLockVerifyListener {
    }
}
