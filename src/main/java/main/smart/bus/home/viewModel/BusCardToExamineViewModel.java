/*
 * Holds the form state for submitting a bus card for review and sends it to the backend in stages.
 * uploadImages sends the chosen image files in one multipart request, turns the returned file ids
 * into preview paths in idCardFront, cardPic and face, and then calls submitCardInfo, which posts
 * every form field as a JSON body. recognizeIdCard sends an image as base64 for OCR and fills name
 * and idNo; getBalance fills the same two fields from the cloud account, and getAllMonthlyTicket
 * can lead on to fetchOcrResult. Messages and results reach the screen through the inherited error
 * LiveData and the loading flag.
 */
package main.smart.bus.home.viewModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.LogUtils;
import com.hengyu.common.utils.BitmapUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import main.smart.bus.common.base.BaseOldViewModel;
import main.smart.bus.common.bean.CloudBalanceBean;
import main.smart.bus.common.bean.IdOcrBean;
import main.smart.bus.common.bean.UpLoadImgEntity;
import main.smart.bus.common.config.GlobalData;
import main.smart.bus.common.http.APIRetrofit;
import main.smart.bus.common.http.ApiManager;
import main.smart.bus.common.http.BaseResult;
import main.smart.bus.common.http.ObserverImpl;
import main.smart.bus.common.http.PayApiService;
import main.smart.bus.common.util.AppInitHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ticket.MonthlyTicket;
import api.ApiService;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BusCardToExamineViewModel extends BaseOldViewModel {
    public MutableLiveData<String> cardImagePath = new MutableLiveData<>();

    public MutableLiveData<String> cardKind = new MutableLiveData<>();
    // 名字
    public MutableLiveData<String> name = new MutableLiveData<>();
    // 身份证号
    public MutableLiveData<String> idNo = new MutableLiveData<>();
    // 卡号
    public MutableLiveData<String> cardNo = new MutableLiveData<>();

    public MutableLiveData<String> idCardFront = new MutableLiveData<>();
    // 卡图
    public MutableLiveData<String> cardPic = new MutableLiveData<>();
    // 人脸
    public MutableLiveData<String> face = new MutableLiveData<>();
    // 卡类型
    public MutableLiveData<String> carType = new MutableLiveData<>("");

    /**
     * Holds the last entry of the list returned by fetchOcrResult.
     */
    public MutableLiveData<String> ocrResult = new MutableLiveData<>();

    /**
     * Set by the screen before uploadImages; a file left null is not sent.
     */
    public File frontFile;
    public File backFile;
    public File faceFile;

    // 提交核对
    public final void submitCardInfo() {
        // Values are read when this is called, so the preview paths written by uploadImages must
        // already be stored; uploadImages calls this from its success path.
        ArrayMap params = new ArrayMap<>();
        params.put("phone", AppInitHelper.getPhone());
        params.put("cardKind", cardKind.getValue());
        params.put("idCardFront", idCardFront.getValue());
        params.put("cardPic", cardPic.getValue());
        params.put("name", name.getValue());
        params.put("cardNo", cardNo.getValue());
        params.put("idNo", idNo.getValue());
        params.put("face", face.getValue());
        params.put("carType", carType.getValue());
        RequestBody body = ApiManager.INSTANCE.getJsonBody(params);
        APIRetrofit.getRetrofit(false, ApiService.class)
                .submitExamine(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult>() {
            @Override
            public void onError(Throwable throwable) {
                setIsLoading(false);
                error.setValue("网络异常，请稍后尝试");
                super.onError(throwable);
            }

            @Override
            public void onNext(BaseResult baseResult) {
                setIsLoading(false);
                // Success is reported as the string 200 in error, so observers must treat that
                // value as success, not as a message to show.
                if (baseResult.isSuccess()) {
                    // 提交成功
                    error.setValue("200");
                } else {
                    error.postValue(baseResult.getMessage());
                }
            }
        });
    }

    // 身份证OCR
    public void recognizeIdCard(Context context, String url) {
        // The suffix is the text after the last dot and is used only in logs; "/x/a.jpg" gives
        // "jpg", and a url with no dot gives the whole string, because lastIndexOf returns -1.
        String suffix = url.substring(url.lastIndexOf(".") + 1);
        LogUtils.i("suffix-->" + suffix);
        //获取图片
        Bitmap bitmap = BitmapUtils.INSTANCE.createBitMap(context, url);
        String base64 = BitmapUtils.INSTANCE.bitmapToBase64(bitmap);
        LogUtils.i("url-->" + url + ";" + suffix);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The API key and secret from GlobalData are sent as form fields next to the image.
        builder.addFormDataPart("api_key", GlobalData.INSTANCE.getFace_api_key());
        builder.addFormDataPart("api_secret", GlobalData.INSTANCE.getFace_api_secret());
        builder.addFormDataPart("image_base64", base64);
        MultipartBody requestBody = builder.build();
        // The builder only produces the Part objects, and these are passed to the service method
        // as a list. This request uses getRetrofit(true, …), unlike the others here.
        List<MultipartBody.Part> parts = requestBody.parts();
        // send form muti part http request
        APIRetrofit.getRetrofit(true, ApiService.class)
                .idCardOcr(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<IdOcrBean>() {
            @Override
            public void onNext(IdOcrBean idOcrBean) {
                if (idOcrBean != null) {
                    List<IdOcrBean.CardsBean> cards = idOcrBean.getCards();
                    // Exactly one recognised card is accepted; zero or more than one counts as a
                    // failure.
                    if (cards.size() == 1) {
                        IdOcrBean.CardsBean bean = cards.get(0);
                        String name = bean.getName();//姓名
                        String idCardNumber = bean.getIdCardNumber();//身份证号
                        LogUtils.d(name + "==" + idCardNumber);
                        // Both name and number must be present; if either is missing, neither
                        // field is updated.
                        if (name != null && idCardNumber != null) {
                            BusCardToExamineViewModel.this.name.setValue(name);
                            BusCardToExamineViewModel.this.idNo.setValue(idCardNumber);
                            error.setValue("OCR识别成功");
                        } else {
                            LogUtils.d("OCR识别失败");
                            error.setValue("OCR识别失败");
                        }
                    } else {
                        error.setValue("OCR识别失败");
                    }

                } else {
                    LogUtils.d("OCR识别失败");
                    error.setValue("OCR识别失败");
                    setIsLoading(false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.toString());
                setIsLoading(false);
                error.setValue("OCR识别失败");
                super.onError(throwable);
            }
        });
    }

    /**
     * Only the last string in the returned list is kept; ["a", "b"] stores "b", and an empty list
     * leaves ocrResult unchanged.
     */
    public void fetchOcrResult(String url) {
        setIsLoading(true);
        APIRetrofit.getRetrofit(false, ApiService.class)
                .getOcrResult(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<List<String>>>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.toString());
                setIsLoading(false);
                super.onError(throwable);
            }

            @Override
            public void onNext(BaseResult<List<String>> listBaseResult) {
                setIsLoading(false);
                List<String> result = listBaseResult.getResult();
                new StringBuilder().append("********************").append(Arrays.toString(result.toArray()));
                if (result.size() > 0) {
                    ocrResult.setValue(result.get(result.size() - 1));
                }
            }
        });
    }

    // 上传多图
    public void uploadImages() {
        // The loading flag stays on through the chained submitCardInfo, which clears it; this
        // method clears it itself only on failure.
        setIsLoading(true);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("serviceCode", "handheld_bus_file");
        builder.addFormDataPart("twoServiceCode", "feedback");
        if (frontFile != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), frontFile);
            // Every file uses the field name files and is added in the order front, back, face.
            builder.addFormDataPart("files", frontFile.getName(), requestFile);
        }
        if (backFile != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), backFile);
            builder.addFormDataPart("files", backFile.getName(), requestFile);
        }
        if (faceFile != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), faceFile);
            builder.addFormDataPart("files", faceFile.getName(), requestFile);
        }
        MultipartBody requestBody = builder.build();
        List<MultipartBody.Part> parts = requestBody.parts();
        // send form muti part http request
        APIRetrofit.getRetrofit(false, ApiService.class)
                .uploadFiles(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<UpLoadImgEntity>>() {
            @Override
            public void onNext(BaseResult<UpLoadImgEntity> homeIndexBaseResult) {
                if (homeIndexBaseResult.isSuccess()) {
                    UpLoadImgEntity result = homeIndexBaseResult.getResult();
                    if (result != null) {
                        List<UpLoadImgEntity.FileUploadInfo> list = result.getFileUploadInfoList();
                        // A single returned id is stored as the face image. With more ids, they
                        // are mapped by position: the first to idCardFront, the second to cardPic,
                        // and any later ones to face.
                        if (list.size() == 1) {
                            // The preview path is relative; id 42 gives
                            // /sys/common/file-preview?id=42&preview=true.
                            String imgUrl = "/sys/common/file-preview?id=" + list.get(0).getId() + "&preview=true";
                            face.setValue(imgUrl);
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                //取出每张图片的id
                                String imgUrl = "/sys/common/file-preview?id=" + list.get(i).getId() + "&preview=true";
                                if (i == 0) {
                                    idCardFront.setValue(imgUrl);
                                } else if (i == 1) {
                                    cardPic.setValue(imgUrl);
                                } else {
                                    face.setValue(imgUrl);
                                }
                            }
                        }
                        // Submission starts only after all the preview paths are stored, and its
                        // callbacks clear the loading flag.
                        submitCardInfo();
                    } else {
                        // 文件上传获取失败
                        error.setValue("图片上传失败");
                        setIsLoading(false);
                    }

                } else {
                    // 文件上传获取失败
                    error.setValue(homeIndexBaseResult.getMessage());
                    setIsLoading(false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                //上传失败
                throwable.toString();
                error.setValue("网络异常，请稍候尝试");
                setIsLoading(false);
                super.onError(throwable);
            }
        });
    }

    // 获取月票
    public void getAllMonthlyTicket() {
        // Only the first ticket is checked. When its type is "3", that type string is passed to
        // fetchOcrResult, which turns loading back on.
        setIsLoading(true);
        APIRetrofit.getRetrofit(false, ApiService.class)
                .getAllMonthlyTicket()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<List<MonthlyTicket>>>() {

            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
                setIsLoading(false);
                super.onError(throwable);
            }

            @Override
            public void onNext(BaseResult<List<MonthlyTicket>> monthlyTicketBaseResult) {
                setIsLoading(false);
                // An empty list ends the call with loading already cleared.
                if (monthlyTicketBaseResult.getResult().isEmpty()) return;
                MonthlyTicket month = monthlyTicketBaseResult.getResult().get(0);
                if (month.getType().equals("3")) {
                    fetchOcrResult(month.getType());
                }
            }
        });
    }

    // 用云端信息回填姓名和证件号
    public void getBalance() {
        // This method does not turn loading on, but both callbacks clear it.
        APIRetrofit.getRetrofit(false, PayApiService.class)
                .getCloudStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl<BaseResult<CloudBalanceBean>>() {
            @Override
            public void onError(Throwable throwable) {
                setIsLoading(false);
                LogUtils.d(throwable.getMessage());
                super.onError(throwable);
            }

            @Override
            public void onNext(BaseResult<CloudBalanceBean> cloudBalanceBeanBaseResult) {
                setIsLoading(false);
                if (cloudBalanceBeanBaseResult.isSuccess()) {
                    CloudBalanceBean result = cloudBalanceBeanBaseResult.getResult();
                    // The cloud values replace any name and ID number entered or recognised
                    // earlier.
                    name.setValue(result.getIcqrbGkxm());
                    idNo.setValue(result.getIcqrbGkhm());
                } else {
                    error.setValue(cloudBalanceBeanBaseResult.getMessage());
                }
            }
        });
    }
}
