/*
 * Runs the slider captcha as a chain of three requests in one dialog. onStart calls loadCaptcha,
 * which clears the current puzzle and locks the slider until captcha/get answers. Releasing the
 * slider calls check with the slider position, and a passed check calls sendCode. The captcha
 * field is the shared state: check does nothing while it is null. A failed check loops back to
 * loadCaptcha with the dialog still open, while a failed load, a failed send or a sent code goes
 * through end. setPhoneNumber must come before the check passes, since sendCode reads the number
 * only then.
 */
package com.tornerex.bazhou.captcha.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.ArrayMap;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.captcha.model.CaptchaCheckIt;
import com.tornerex.bazhou.captcha.model.CaptchaGetIt;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;

/**
 * Slider captcha before an SMS code is sent: each show fetches a picture with a hole (captcha/get), the user
 * slides the piece into it, the server checks the position (captcha/check), and only then is the code sent
 * to the phone (getAuthCode). The listener hears true once the code is sent; false when sending failed.
 */
public class BlockPuzzleDialog extends Dialog {
    /**
     * Passed with each request as its owner, so answers reach these callbacks only while that
     * owner is alive.
     */
    private final String owner;
    private String phoneNumber;
    private OnResultsListener onResultsListener;
    private ImageView bgImage;
    private ImageView pieceImage;
    private SeekBar slider;
    /**
     * The puzzle on screen; null while one is loading, so slider releases are ignored then.
     */
    private CaptchaGetIt captcha;

    public BlockPuzzleDialog(Context context, String owner) {
        super(context, R.style.DialogTheme_Base);
        this.owner = owner;
        setContentView(R.layout.dia_block_puzzle);
        bgImage = findViewById(R.id.signin_puzzle_bg);
        pieceImage = findViewById(R.id.signin_puzzle_piece);
        slider = findViewById(R.id.signin_puzzle_slider);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // one picture pixel is shown as one dp
                pieceImage.setTranslationX(progress * getContext().getResources().getDisplayMetrics().density);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Checks only when the finger lifts, so one drag sends one captcha/check, with the
                // position in picture pixels.
                check(seekBar.getProgress());
            }
        });
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every showing, including a reshow after end dismissed the dialog, starts from a new
        // puzzle.
        loadCaptcha();
    }

    private void loadCaptcha() {
        captcha = null;
        slider.setEnabled(false);
        // Resetting the progress also moves the piece back to the left edge through
        // onProgressChanged.
        slider.setProgress(0);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("captchaType", "blockPuzzle");
        NetUtils.getNetAdapter().getCaptcha(owner, params, new AbsNetCallBack<CaptchaGetIt>(CaptchaGetIt.class) {
            @Override
            public void onSuc(CaptchaGetIt captchaGetIt) {
                if (captchaGetIt == null) {
                    end(false, getContext().getString(R.string.get_verification_failed));
                    return;
                }
                Bitmap bg = decode(captchaGetIt.getOriginalImageBase64());
                Bitmap piece = decode(captchaGetIt.getJigsawImageBase64());
                bgImage.setImageBitmap(bg);
                pieceImage.setImageBitmap(piece);
                // The piece can travel from the left edge until its right side meets the
                // background's right side; a 310-pixel background and a 47-pixel piece give
                // progress 0 to 263.
                slider.setMax(bg.getWidth() - piece.getWidth());
                // The token is stored before the slider is enabled, so the first release already
                // has a puzzle to check.
                captcha = captchaGetIt;
                slider.setEnabled(true);
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                end(false, getContext().getString(R.string.get_verification_failed));
            }
        });
    }

    private void check(int x) {
        if (captcha == null) {
            return;
        }
        // Locked while the check is in flight so another release cannot send a second check; only
        // a newly loaded puzzle unlocks it again.
        slider.setEnabled(false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("token", captcha.getToken());
        params.put("x", x);
        NetUtils.getNetAdapter().checkCaptcha(owner, params, new AbsNetCallBack<CaptchaCheckIt>(CaptchaCheckIt.class) {
            @Override
            public void onSuc(CaptchaCheckIt checkIt) {
                // Only a passed check moves on, and its captchaVerification goes to getAuthCode as
                // proof.
                if (checkIt != null && checkIt.isResult()) {
                    sendCode(checkIt.getCaptchaVerification());
                } else {
                    // A wrong position fetches a new puzzle and keeps the dialog open; the
                    // listener is not told.
                    Toast.makeText(getContext(), "验证失败，请重试", Toast.LENGTH_SHORT).show();
                    loadCaptcha();
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                // A failed check request is handled like a wrong position.
                Toast.makeText(getContext(), "验证失败，请重试", Toast.LENGTH_SHORT).show();
                loadCaptcha();
            }
        });
    }

    private void sendCode(String captchaVerification) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Null if setPhoneNumber was never called.
        params.put("phoneNumber", phoneNumber);
        params.put("captchaVerification", captchaVerification);
        NetUtils.getNetAdapter().postGetSingle(owner, "getAuthCode", params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult singleResult) {
                if (singleResult != null && singleResult.isSuccess()) {
                    end(true, "短信验证码发送成功");
                } else {
                    end(false, getContext().getString(R.string.get_verification_failed));
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                end(false, getContext().getString(R.string.get_verification_failed));
            }
        });
    }

    /**
     * The only exit that reaches the listener: the toast is shown and the dialog dismissed before
     * the listener hears whether the code was sent.
     */
    private void end(boolean sent, String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        dismiss();
        if (onResultsListener != null) {
            onResultsListener.onResultsClick(sent);
        }
    }

    private static Bitmap decode(String base64) {
        // Base64 text becomes bytes, then a bitmap through BitmapFactory.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Hears true only after getAuthCode reports success, and false after a failed load or send.
     */
    public interface OnResultsListener {
        void onResultsClick(Boolean istrue);
    }
}
