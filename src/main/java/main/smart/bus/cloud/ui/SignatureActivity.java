/*
 * Lets the user sign with a finger and returns the drawing as a PNG file. onCreate builds the
 * layout in code: the pad takes the free height, and a rewrite button and a confirm button share
 * the row below. SignatureView gathers every touch into one Path, which both onDraw and save read.
 * save refuses an empty path, renders the whole view into a bitmap, and writes it to signature.png
 * in the app's files directory. It then finishes with RESULT_OK and the absolute path under
 * SIGNATURE_PATH.
 */
package main.smart.bus.cloud.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hengyu.common.utils.ToastKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The signature pad: the drawing is saved as a PNG whose path returns as "SIGNATURE_PATH". */
@Route(path = "/cloud/Signature")
public class SignatureActivity extends Activity {
    public SignatureView pad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pad = new SignatureView(this);
        // Width -1 is MATCH_PARENT. Height 0 with weight 1 lets the pad fill all the height the
        // button row leaves.
        root.addView(pad, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        Button clear = new Button(this);
        clear.setText("重写");
        clear.setOnClickListener(v -> pad.clear());
        Button save = new Button(this);
        save.setText("确定");
        save.setOnClickListener(v -> save());
        // Width 0 with weight 1 on both buttons splits the row evenly. Height -2 is WRAP_CONTENT.
        buttons.addView(clear, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(save, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private void save() {
        // The path is empty before any touch and after a rewrite, so a blank pad is never saved.
        if (pad.path.isEmpty()) {
            ToastKt.toast("请先签名");
            return;
        }
        // Math.max keeps each size at least 1, because createBitmap throws on a width or height of
        // 0, as a pad not yet laid out would have.
        Bitmap drawing = Bitmap.createBitmap(Math.max(1, pad.getWidth()), Math.max(1, pad.getHeight()), Bitmap.Config.ARGB_8888);
        // draw paints the white background as well as the strokes, so the PNG is not transparent.
        pad.draw(new Canvas(drawing));
        // The file name is fixed, so each save overwrites the previous signature.
        File file = new File(getFilesDir(), "signature.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            drawing.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastKt.toast("签名保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("SIGNATURE_PATH", file.getAbsolutePath()));
        finish();
    }

    /** Draws the strokes of a finger. */
    public static class SignatureView extends View {
        final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignatureView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        /**
         * Resetting the path makes save treat the pad as unsigned. invalidate repaints the pad
         * blank.
         */
        void clear() {
            path.reset();
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A down starts a new stroke where the finger lands. Every other action, moves and the
            // up included, adds a straight segment to the event's point on the current stroke.
            if (event.getAction() == MotionEvent.ACTION_DOWN) path.moveTo(event.getX(), event.getY());
            else path.lineTo(event.getX(), event.getY());
            invalidate();
            // Returning true claims the gesture, so the view keeps getting the moves that follow
            // the down.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }
    }
}
