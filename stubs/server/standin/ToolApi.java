package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the stand-in for the shop's backend: the paths of the C_Tool, Cloud and VerifyCode
 * controllers (uploads, share QR codes, the chat token, SMS codes).
 */
public class ToolApi {

    /** Stores each file part in memory, served back at the path returned for it (in slot order). */
    public static Object FileUploader(Call c) {
        c.user();
        if (c.files.isEmpty()) {
            throw new Call.Fail(Call.FAILED, "没有收到文件");
        }
        List<Call.Part> parts = new ArrayList<Call.Part>(c.files);
        Collections.sort(parts, new Comparator<Call.Part>() {
            @Override
            public int compare(Call.Part a, Call.Part b) {
                return a.name.length() != b.name.length() ? a.name.length() - b.name.length() : a.name.compareTo(b.name);
            }
        });
        List<String> paths = new ArrayList<String>();
        for (Call.Part part : parts) {
            String path = "/Uploads/" + c.str("type", "0") + "/" + State.id("F") + ".jpg";
            State.files.put(path, new State.File(part.type.startsWith("image/") ? part.type : "image/jpeg", part.bytes));
            paths.add(path);
        }
        return paths;
    }

    /** A QR code of the mini-program path, answered as a quoted URL that the app cuts the quotes from. */
    public static Object GetWxaQrCode(Call c) throws WriterException, IOException {
        BitMatrix matrix = new QRCodeWriter().encode(c.need("path"), BarcodeFormat.QR_CODE, 240, 240,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        String path = "/qr/" + State.id("Q") + ".png";
        State.files.put(path, new State.File("image/png", State.png(image)));
        return new Server.Raw("\"" + State.HOST + path + "\"");
    }

    /** The caller's chat (RongIM) token and user ID. */
    public static Object GetRongToken(Call c) {
        User user = c.user();
        if (Json.str(user.info, "RongToken").isEmpty()) {
            user.info.addProperty("RongToken", State.digits(32));
        }
        return Json.obj("Token", Json.str(user.info, "RongToken"), "UserId", user.id);
    }

    /** Sends an SMS code: the phone arrives DES-encrypted; the code goes to the log as "phone code". */
    public static Object Send(Call c) {
        String phone;
        try {
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, new SecretKeySpec("TikTDes8".getBytes(StandardCharsets.US_ASCII), "DES"));
            phone = new String(des.doFinal(Base64.getDecoder().decode(c.need("phone"))), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Call.Fail(Call.PHONE, "手机号码不正确");
        }
        return code(phone);
    }

    /** Makes an SMS code for the phone and writes it to the log as "phone code". */
    static String code(String phone) {
        if (!phone.matches("\\d{11}")) {
            throw new Call.Fail(Call.PHONE, "手机号码不正确");
        }
        String code = State.digits(6);
        State.codes.put(phone, code);
        State.log(phone + " " + code);
        return "发送成功";
    }

    /** Fails unless code is the last one sent to the phone, which it then uses up. */
    static void checkCode(String phone, String code) {
        if (!code.equals(State.codes.get(phone))) {
            throw new Call.Fail(Call.CODE, "验证码错误");
        }
        State.codes.remove(phone);
    }
}
