/*
 * Stand-in for the lib_zxing library (not served here): a support Fragment that shows the back
 * camera's preview (android.hardware.Camera on a SurfaceView) under the layout given through
 * CodeUtils.setFragmentArgs, and decodes the preview frames with zxing core. The first decoded QR
 * text answers the callback's onAnalyzeSuccess; a camera that cannot be opened answers
 * onAnalyzeFailed.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** the camera of the showing capture fragment, for CodeUtils.isLightEnable */
    static Camera openCamera;

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    private boolean decoded;
    private final MultiFormatReader reader = new MultiFormatReader();

    public CaptureFragment() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() != null ? getArguments().getInt(CodeUtils.LAYOUT_ID) : 0;
        View layout = layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
        SurfaceView preview = findSurfaceView(layout);
        View root = layout;
        if (preview == null) {
            // the layout has no preview of its own: put one under it
            FrameLayout frame = new FrameLayout(inflater.getContext());
            preview = new SurfaceView(inflater.getContext());
            frame.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (layout != null) {
                frame.addView(layout);
            }
            root = frame;
        }
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(this);
        return root;
    }

    private static SurfaceView findSurfaceView(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = findSurfaceView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        decoded = false;
        try {
            openCamera = Camera.open();
        } catch (RuntimeException e) {
            openCamera = null;
        }
        if (openCamera == null) {
            if (analyzeCallback != null) {
                analyzeCallback.onAnalyzeFailed();
            }
            return;
        }
        openCamera.setDisplayOrientation(90);
        openCamera.setPreviewCallback(this);
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (openCamera != null) {
            openCamera.setPreviewCallback(null);
            openCamera.stopPreview();
            openCamera.release();
            openCamera = null;
        }
    }

    private void startPreview() {
        try {
            openCamera.setPreviewDisplay(surfaceHolder);
            openCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (openCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Decodes one preview frame (NV21: its first width x height bytes are the luminance).
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (decoded || openCamera == null || data == null) {
            return;
        }
        Camera.Size size = openCamera.getParameters().getPreviewSize();
        if (size == null || data.length < size.width * size.height) {
            return;
        }
        // Each preview frame is decoded here, whole, on the main thread, since onResume opens the
        // camera there and the camera delivers its callbacks to that thread. The library instead
        // decodes on a decode thread of its own and crops each frame to its framing rectangle
        // first.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no code in this frame
            return;
        } finally {
            reader.reset();
        }
        decoded = true;
        if (analyzeCallback != null) {
            int[] pixels = source.renderThumbnail();
            Bitmap bitmap = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            analyzeCallback.onAnalyzeSuccess(bitmap, result.getText());
        }
    }
}
