/*
 * Base for screens that add photos from the camera or the gallery. It asks for the needed
 * permission, launches the camera or SelectPhotoActivity, shows the chosen images, and compresses
 * them in the background before giving the paths to the subclass. fileName carries the camera path
 * from onTakeCamera to the show methods, and photos carries the gallery array from
 * requestPictureAccess to the permission result. Each show method sets hasPhoto, starts a
 * compression task and calls showLoadingProgress; the task's message calls hidenLoadingProgress,
 * and onPostExecute hands the result to ZipStrIsFinish or ZipStrsIsFinish on the main thread.
 */
package com.cytador.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cytador.addphotowithgridview.AddPhotosGridView;
import com.cytador.selectphotos.SelectPhotoActivity;
import com.cytador.widget.GlideCircleTransform;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description:添加照片的模板（activity 版，与 BaseTikTAddPhotoFragment 相同）
 */

public abstract class BaseTikTAddPhotoActivity extends HttpTikTActivity {

    /**
     * One request code serves both the camera and the storage request; onRequestPermissionsResult
     * tells them apart by permission name, not by code.
     */
    protected int MY_PERMISSIONS_REQUEST_CAMERA=10011;
    /**
     * REQ_Photos has the same value as SelectPhotoActivity.REQ_Photos, which that screen returns
     * as its result code.
     */
    protected int REQ_Camear=1101;
    protected int REQ_Photos=1103;
    /**
     * Absolute path of the latest camera shot. The show methods read it, so each onTakeCamera
     * replaces the one before.
     */
    protected String fileName;
    /**
     * Each show method sets this to true; nothing in this class sets it back.
     */
    protected boolean hasPhoto=false;

    //申请打开相机权限
    protected void requestCameraAccess() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //进入到这里代表没有权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},MY_PERMISSIONS_REQUEST_CAMERA);
            ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA);
        }else{
            hasCameraAccess();
        }
    }

    /**
     * Kept so the gallery can open with the same array once storage permission is granted later.
     */
    private String[] photos;
    //申请访问相册权限
    protected void requestPictureAccess(String [] photos) {
        this.photos=photos;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //进入到这里代表没有权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},MY_PERMISSIONS_REQUEST_CAMERA);
            ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }else{
            hasPictureAccess();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[i] is the answer for permissions[i]. If the request was interrupted, both
        // arrays are empty and nothing runs.
        if(requestCode==MY_PERMISSIONS_REQUEST_CAMERA){
            for (int i = 0; i < permissions.length; i++) {
                switch (permissions[i]) {
                    case Manifest.permission.CAMERA:
//            拍照的权限
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            hasCameraAccess();
                        }else{
                            showToast(this,"应用没有拍照权限，请授权！");
                        }
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
//            相册的权限
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            hasPictureAccess();
                        }else{
                            showToast(this,"应用没有访问相册的权限，请授权！");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    protected void hasCameraAccess(){
        onTakeCamera(REQ_Camear);
    }

    protected void hasPictureAccess(){
        toSelectPhotos(photos);
    }

    protected void onTakeCamera(int reqCode) {
        // Only checks that external storage is mounted; the camera app itself writes the picture
        // there through EXTRA_OUTPUT.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 有sd卡，是否有myImage文件夹
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File fileDir = new File(Environment.getExternalStorageDirectory() + "/myImage/");
            if (!fileDir.exists()) {
                fileDir.mkdirs();// 创建文件夹
            }
            //照片的命名，目标文件夹下，以当前时间数字串为名称，即可确保每张照片名称不相同。
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // Gives a 14-digit name to the second, followed by .jpg.
            String str = dateFormat.format(new Date(System.currentTimeMillis()));
            fileName = Environment.getExternalStorageDirectory() + "/myImage/" + str + ".jpg";
            // With EXTRA_OUTPUT set, the full-size picture goes into this file, and the show
            // methods read it back through fileName rather than from the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fileName)));
            // 转向到相机界面
            startActivityForResult(intent, reqCode);
        } else {
            Toast.makeText(this, "存储卡不可用", Toast.LENGTH_SHORT).show();
        }
    }


    /**显示拍照后的图片
     */
    protected void showPhotos(AddPhotosGridView addPhotosGridView, List<String> photoPathList) {
        // Appends rather than replaces, so the caller's own list grows by one per shot.
        photoPathList.add(fileName);
        addPhotosGridView.refreshImgsList(photoPathList);
        hasPhoto=true;
        new ZipStrAsyncTask(fileName).execute();
        // When called on the main thread, the hide message the task posts cannot run before this
        // method returns, so the hide always follows the show.
        showLoadingProgress(this);
    }

    protected void showPictrues(AddPhotosGridView addPhotosGridView, String [] pictures,List<String> photoPathList) {
        // Refills the list from the whole array and drops null slots, so the grid shows the picks
        // in order with no gaps. The full array, empty slots included, goes to compression so that
        // indexes stay aligned for ZipStrsIsFinish.
        photoPathList.clear();
        for(String pic:pictures){
            if (pic!=null) {
                photoPathList.add(pic);
            }
        }
        addPhotosGridView.refreshImgsList(photoPathList);
        hasPhoto=true;
        new ZipStrsAsyncTask(pictures).execute();
        showLoadingProgress(this);
    }

    /**
     * @param type 0：头像（圆形显示），其他：原样显示
     */
    protected void showSignlePhoto(ImageView imageView, int type) {
        showSignlePicture(imageView, fileName, type);
    }

    protected void showSignlePicture(ImageView imageView, String picturePath, int type) {
        if (type == 0) {
            Glide.with(this).load(picturePath).transform(new GlideCircleTransform(this)).into(imageView);
        } else {
            Glide.with(this).load(picturePath).into(imageView);
        }
        hasPhoto=true;
        new ZipStrAsyncTask(picturePath).execute();
        showLoadingProgress(this);
    }


    /**跳转到选择照片界面*/
    protected void toSelectPhotos(String [] pictures) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 有sd卡，是否有myImage文件夹
            File fileDir = new File(Environment.getExternalStorageDirectory() + "/myImage/");
            if (!fileDir.exists()) {
                fileDir.mkdirs();// 创建文件夹
            }
            //计算当前还剩多少张照片可供选择
            int count=0;
            // Counts null or empty entries as free slots. For example, an array of 9 with 3 filled
            // gives count 6, the most SelectPhotoActivity will let the user pick.
            for (int i=0;i<pictures.length;i++){
                if (TextUtils.isEmpty(pictures[i])) {
                    count++;
                }
            }
            Bundle b=new Bundle();
            b.putInt("count",count);
            // The whole array is sent so that the selection screen can fill its gaps and return
            // it.
            b.putStringArray("pic_list",pictures);
            // 转向到选照片界面
            Intent intent=new Intent(this, SelectPhotoActivity.class);
            intent.putExtras(b);
            startActivityForResult(intent,REQ_Photos);
        } else {
            showToast(this,"存储卡不可用");
        }
    }


    protected void onPhotoFinish(){}

    /**
     * Both hooks receive compressed results on the main thread, from onPostExecute.
     */
    protected abstract void ZipStrIsFinish(String s);
    protected abstract void ZipStrsIsFinish(String [] ss);

    /** The fragment twin's: a random string of size letters and digits, for photo file names. */
    public String RandomString(int size) {
        return BaseTikTAddPhotoFragment.RandomString(size);
    }

    public class ZipStrAsyncTask extends AsyncTask<String, Integer, String> {
        String needZip_str;

        public ZipStrAsyncTask(String needZipStr) {
            needZip_str = needZipStr;
        }

        @Override
        protected String doInBackground(String... params) {
            // Compression runs on the background thread. The hide message is posted before
            // returning, so it normally reaches the main thread ahead of onPostExecute.
            String zip_str = BaseTikTAddPhotoFragment.zipPhoto(needZip_str);
            handler.sendEmptyMessage(100);
            return zip_str;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ZipStrIsFinish(result);
        }
    }

    public class ZipStrsAsyncTask extends AsyncTask<String, Integer, String> {
        String [] save_str,needZip_str;

        public ZipStrsAsyncTask(String [] needZipStrs) {
            needZip_str = needZipStrs;
            // Has the same length as the input so that results keep their slot positions;
            // doInBackground fills every index.
            save_str=new String[needZipStrs.length];
        }

        @Override
        protected String doInBackground(String... params) {
            for(int i=0;i<needZip_str.length;i++) {
                // 已压缩过的（..._new.jpg）和空位原样保留
                if (!TextUtils.isEmpty(needZip_str[i]) && !needZip_str[i].endsWith("new.jpg")) {
                    save_str[i] = BaseTikTAddPhotoFragment.zipPhoto(needZip_str[i]);
                } else {
                    save_str[i] = needZip_str[i];
                }
            }
            handler.sendEmptyMessage(100);
            // The results travel in the save_str field rather than the return value, which is why
            // onPostExecute ignores its argument.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ZipStrsIsFinish(save_str);
        }
    }

    /**
     * Built on the main thread together with the activity, so handleMessage runs there even when
     * background tasks send to it.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // 100 is the only message code, and it hides the loading indicator.
                case 100:
                    hidenLoadingProgress();
                    break;
            }
        }
    };

    /**
     * 确认后才调 afterRemovePicClick
     */
    protected void removePic(final int removeOrder) {
        // The index is captured now and used only if the user confirms; cancelling just dismisses
        // the dialog.
        confirmRemovePic(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                afterRemovePicClick(removeOrder);
                dialog.dismiss();
            }
        });
    }

    /**
     * @param groupIndex 有多组照片时所在的组
     */
    protected void removePic(final int removeOrder, final int groupIndex) {
        // Same confirm flow, with the group index passed through to the subclass.
        confirmRemovePic(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                afterRemovePicClick(removeOrder, groupIndex);
                dialog.dismiss();
            }
        });
    }

    private void confirmRemovePic(DialogInterface.OnClickListener onConfirm) {
        AlertDialog.Builder builer = new AlertDialog.Builder(this);
        builer.setMessage("是否删除此图片?");
        builer.setTitle("提示");
        builer.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The caller's listener is what runs on the positive button, so it must dismiss the dialog
        // itself.
        builer.setPositiveButton("确认", onConfirm);
        builer.create().show();
    }

    /**
     * Both removal hooks are empty by default, so a subclass overrides only the overload it uses.
     */
    protected void afterRemovePicClick(int removeOrder){}

    protected void afterRemovePicClick(int removeOrder, int groupIndex){}

}
