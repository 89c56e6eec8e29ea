/*
 * Shows an image captcha in a dialog and, once the user types it, asks the server to send an SMS
 * code to a phone number. getImage downloads the picture and keeps the captchaId from the response
 * header. onClick sends phone, typed code and that id through getCode. On success, the id and code
 * go to callBack as a READ_OK Message and the dialog closes. On failure the error label is shown,
 * and on a network error a new image is loaded.
 */
package com.tornerex.bazhou.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.http.retrofit.inf.NetRetrofitInfs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CheckCodeFragment extends com.briberen.generalibrary.ui.dialog.BaseDialogFragment implements View.OnClickListener {
    private CustomFontTextView cancel_cv, sure_cv, content_cv;
    private EditText code;
    private ImageView codeImage,refresh;
    private String content;
    private int type;
    /**
     * READ_OK is the Message.what value this dialog sends to callBack when a code is accepted.
     */
    public static final int READ_OK = 1, CLEAN_OK = 2;
    private CustomFontTextView error;
    /**
     * Read from the "captchaid" header of the latest image download and sent with the typed code;
     * each refresh replaces it, so a code must be checked against the image shown at that moment.
     */
    private String captchaId;
    private String  imageUrl=Constances.HOST+"captcha";
    /**
     * When true, confirming skips the server request and hands the id and code straight to
     * callBack.
     */
    private boolean isCodeRight=false;
    /**
     * Must be set through setPhone before the user confirms, because getCode sends it as
     * "phoneNumber".
     */
    private String phone;

    public CheckCodeFragment() {
    }

    /**
     * These values live only in fields, not in the arguments Bundle, so an instance the system
     * recreates through the empty constructor has content null and type 0.
     */
    @SuppressLint("ValidFragment")
    public CheckCodeFragment(String string, int type_new) {
        content = string;
        type = type_new;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    protected void initViews(Dialog dialog, Bundle savedInstanceState) {
        cancel_cv = dialog.findViewById(R.id.dia_show_cancel);
        sure_cv = dialog.findViewById(R.id.dia_show_sure);
        code = dialog.findViewById(R.id.code);
        error = dialog.findViewById(R.id.error);
        codeImage = dialog.findViewById(R.id.imag_code);
        refresh = dialog.findViewById(R.id.refresh);
        sure_cv.setTextColor(Color.RED);
        content_cv = dialog.findViewById(R.id.content_show);
        content_cv.setText(content);
        cancel_cv.setOnClickListener(this);
        sure_cv.setOnClickListener(this);
        code.addTextChangedListener(watcher);
        // The first image is requested as soon as the views are bound; the request is
        // asynchronous, so the dialog shows before the picture arrives.
        getImage();
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImage();
            }
        });
    }

    @Override
    protected int getContentRes() {
        return R.layout.dia_code_fragment;
    }


    /**
     * Editing the code hides the error label, so a stale failure message never stays next to a new
     * attempt.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            error.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void onClick(View v) {
        // Cancel closes the dialog without sending anything to callBack.
        if (v == cancel_cv) {
            dismissAllowingStateLoss();
        } else if (v == sure_cv) {
            error.setVisibility(View.GONE);
            // The length test uses the untrimmed text; trimming is applied only when the code is
            // sent.
            if(code.getText().toString().length()==0){
                toast("请输入图形码");
                return;
            }
            if(!isCodeRight) {
                getCode(phone, code.getText().toString().trim(), captchaId);
            }else {
                // With no callBack set, nothing happens and the dialog stays open.
                if (callBack != null) {
                    Message msg = new Message();
                    msg.what = READ_OK;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", captchaId);
                    bundle.putString("code", code.getText().toString().trim());
                    msg.setData(bundle);
                    callBack.onCallBackMsg(this, msg);
                    dismissAllowingStateLoss();
                }
            }
        }
    }


    /**
     * Sends phone, captcha and captchaId to the "getAuthCode" request. On success the callback
     * uses the id and code passed in here, not the fields, so a refresh during the request does
     * not change what is reported. A response with isSuccess false only shows the error and keeps
     * the current image.
     */
    private synchronized void getCode(String number, final String code, final String id){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("phoneNumber", number);
        params.put("captcha",code);
        params.put("captchaId",id);
        NetUtils.getNetAdapter().postGetCode(getOwnerName(), "getAuthCode", params
                , new AbsNetCallBack<SingleResult>(SingleResult.class) {

                    @Override
                    public void onSuc(SingleResult o) {
                        if(o.isSuccess()) {
                            toast("短信验证码发送成功");
                            if (callBack != null) {
                                Message msg = new Message();
                                msg.what = READ_OK;
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                bundle.putString("code", code);
                                msg.setData(bundle);
                                callBack.onCallBackMsg(CheckCodeFragment.this, msg);
                                dismissAllowingStateLoss();
                            }
                        }else {
                            error.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorInfo, int code) {
                        // A new image is loaded so the next attempt uses a fresh captchaId.
                        super.onError(e, errorInfo, code);
                        error.setVisibility(View.VISIBLE);
                        getImage();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call, with a 3 second connect timeout;
     * response bodies are logged only when IS_TESTING is set.
     */
    private void getImage(){
        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        log.setLevel(Constances.IS_TESTING ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS).addInterceptor(log).build();

        Retrofit retrofit = new Retrofit.Builder().client(client)
                .baseUrl(Constances.HOST)
                .addConverterFactory(GsonConverterFactory.create()).build();
        NetRetrofitInfs service = retrofit.create(NetRetrofitInfs.class);
        Call<ResponseBody> call = service.getImage("captcha");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The header is read before the body check, so captchaId is updated even when the
                // body is empty, and becomes null if the header is missing.
                captchaId=response.raw().header("captchaid");
                ResponseBody body = response.body();
                if (body == null) {
                    return;
                }
                try {
                    InputStream in = body.byteStream();
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    // The stream is copied into memory in 1024-byte chunks; if the bytes are not a
                    // decodable image, decodeByteArray returns null and setImageBitmap(null)
                    // clears the view.
                    while( (len=in.read(buffer)) != -1){
                        outStream.write(buffer, 0, len);
                    }
                    byte[] data = outStream.toByteArray();
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // A null activity means the fragment is no longer attached, so the image is
                    // dropped.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            codeImage.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    // A read failure shows the default placeholder image instead.
                    codeImage.setImageResource(R.mipmap.icon_def_8_3);
                    e.printStackTrace();
                }
            }

            // A failed request leaves the previous image and captchaId in place.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
