/*
 * Complaint and suggestion form: the user picks a question type from a grid, writes a description
 * and attaches up to six images. Tapping the add cell opens the gallery for the remaining slots;
 * its result in onActivityResult is uploaded with request code 1, and dataBack adds the returned
 * strings to the photo adapter. Submitting checks type and length, then sends with code 2; on
 * success it returns RESULT_OK and finishes.
 */
package com.evrenia.rider.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.evrenia.rider.R;
import com.evrenia.rider.mode.utils.BoardUtil;
import com.evrenia.rider.mode.utils.ImageUtil;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.MyTextUtil;
import com.evrenia.rider.mode.utils.PictureSelectorUtil;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.view.adapter.AddPhotosAdapter;
import com.evrenia.rider.view.adapter.ComplaintsAdapter;
import com.evrenia.rider.view.customview.ShowAllGridView;

import java.util.Arrays;
import java.util.List;

public class ComplaintsActivity extends BaseActivity implements AddPhotosAdapter.OnClickAddListener {
    @BindView(R.id.gv_data)
    GridView gvData;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.gv_image)
    ShowAllGridView gvImage;
    @BindView(R.id.bt_submit)
    Button btSubmit;


    private List<String> questionList;
    private ComplaintsAdapter complaintsAdapter;
    /**
     * The photo cap, shared by the adapter and the gallery request in onClickAdd.
     */
    private int maxPictureNum = 6;
    private AddPhotosAdapter photosAdapter;

    @Override
    public void initView() {
        setTitle("投诉建议");
    }

    @Override
    public void initData() {
        // The order of this array matters, because indexOf on it gives the question type sent on
        // submit.
        questionList = Arrays.asList(getResources().getStringArray(R.array.complaints_question));
        complaintsAdapter = new ComplaintsAdapter(getContext(), questionList);
        gvData.setAdapter(complaintsAdapter);

        photosAdapter = new AddPhotosAdapter(getContext(), maxPictureNum, this);
        gvImage.setAdapter(photosAdapter);
    }


    @Override
    public void initListener() {
        super.initListener();
        // The activity is its own TextWatcher; only afterTextChanged is overridden.
        editContent.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (!TextUtils.isEmpty(s)) {
            // The selected state only styles the button; onViewClicked still validates on every
            // tap.
            btSubmit.setSelected(true);
        } else {
            btSubmit.setSelected(false);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_complaints;
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.bt_submit) {
            BoardUtil.closeBoard(editContent);
            String selectQuestion = complaintsAdapter.getSelect();
            if (TextUtils.isEmpty(selectQuestion)) {
                showInfo("请选择投诉意见类型");
                return;
            }
            String content = MyTextUtil.getValueByEditText(editContent);
            // Fewer than 15 characters is rejected: 14 fails, 15 passes.
            if (TextUtils.isEmpty(content) || content.length() < 15) {
                showInfo("请填写大于15字的详细描述");
                return;
            }
            // The list index is offset by 3, so the first entry sends type 3 and the second sends
            // 4.
            int questionType = questionList.indexOf(selectQuestion) + 3;
            // Uses the strings returned by earlier uploads, not local file paths.
            String imageString = Tools.getStringValueByList(photosAdapter.getDataList());
            HttpClient.getInstance(getContext()).suggestSubmit(questionType, content, imageString, this, 2);

        }
    }

    @Override
    public void onClickAdd(int position) {
        // Asks only for the free slots: with 2 photos already added, at most 4 more.
        PictureSelectorUtil.getInstance(this).openGallery(maxPictureNum - photosAdapter.getPhotoCount(), false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: request code of the picture selector gallery
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<String> images = ImageUtil.getImageListByIntent(data);
            // Local paths are not shown directly; they reach the adapter only after the upload
            // reply in dataBack case 1.
            HttpClient.getInstance(getContext()).upLoadImages(images, getCallBack(), 1);
        }
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        switch (requestCode) {
            case 1:
                List<String> imagesList = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<String>>() {
                });
                photosAdapter.addAllData(imagesList);
                break;

            case 2:
                showInfo("提交成功");
                // RESULT_OK tells the calling screen that a submission succeeded.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard already on pause; the base class closes it again on stop.
        BoardUtil.closeBoard(editContent);

    }
}
