/*
 * Keeps the scene's bitmaps in shared static slots, loading them from the app's assets or freeing
 * them according to the current SetInfo drawing settings. Zagruzca decides, group by group,
 * whether to load or release. Each load goes through AssetFile, which decodes an asset, scales it
 * through op.UneversalFonS and recycles the bitmap the slot held before. Vigruzca and the private
 * Vigruzca helpers recycle slots and set them to null. Because the slots are static, every Resurs
 * instance and every reader of these fields share one set of images; an instance only supplies the
 * Context used to open assets.
 */
package com.sytetro.garden.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sytetro.garden.SetInfo;
import com.sytetro.garden.model.Operation;

import java.io.BufferedInputStream;

public class Resurs {

    public static Bitmap BitFon = null;
    public static Bitmap[] BitList = new Bitmap[6];
    public static Bitmap BitLuch = null;
    public static Bitmap[] BitRom = new Bitmap[6];
    public static Bitmap[] BitRose = new Bitmap[4];
    public static Bitmap[] BitSemina = new Bitmap[3];
    public static Bitmap[] BitBate_P_1 = new Bitmap[9];
    /**
     * Holds 27 frames (9 * 3), filled from files numbered 1 to 27; each matching _P_ array holds 9
     * frames, numbered 1 to 9.
     */
    public static Bitmap[] BitBate_R_1 = new Bitmap[9 * 3];
    public static Bitmap[] BitBate_P_2 = new Bitmap[9];
    public static Bitmap[] BitBate_R_2 = new Bitmap[9 * 3];
    public static Bitmap[] BitBate_P_3 = new Bitmap[9];
    public static Bitmap[] BitBate_R_3 = new Bitmap[9 * 3];

    /**
     * Used only by AssetFile to open assets, so it must be non-null before Zagruzca runs.
     */
    Context mCont;

    /**
     * Package-private, so instances are created only from this package.
     */
    Resurs(Context context) { mCont=context;}

    /**
     * Can be called again after the settings change. Groups whose flag is on are decoded again
     * over their old bitmaps, because AssetFile recycles the replaced one. Groups whose flag is
     * off are released.
     */
    public void Zagruzca(){

        //Фон
        BitFon = AssetFile(BitFon,"FonImage/fon_1.jpg",1024,1024);

        //*******************Загружаем картинки ромашек*********************************
        if (SetInfo.getDrawRomT() == true) {
                // The width and height are design sizes, not the file's size; AssetFile scales
                // each image to the value op.UneversalFonS returns for them.
                BitRom[0] = AssetFile(BitRom[0],"Romashci/rom_1.png",81,242);
                BitRom[1] = AssetFile(BitRom[1],"Romashci/rom_2.png",88,236);
                BitRom[2] = AssetFile(BitRom[2],"Romashci/rom_3.png",81,243);
                BitRom[3] = AssetFile(BitRom[3],"Romashci/rom_4.png",53,122);
                BitRom[4] = AssetFile(BitRom[4],"Romashci/rom_5.png",53,124);
                BitRom[5] = AssetFile(BitRom[5],"Romashci/rom_6.png",53,115);
        }else VigruzcaRom();

        //*******************Загружаем картинки Листвы*********************************
        if (SetInfo.getDrawListT() == true) {
                BitList[0] = AssetFile(BitList[0],"List/sheet_left_1.png",133,663);
                BitList[1] = AssetFile(BitList[1],"List/sheet_left_2.png",185,807);
                BitList[2] = AssetFile(BitList[2],"List/sheet_left_3.png",209,960);
                BitList[3] = AssetFile(BitList[3],"List/sheet_prav_1.png",107,546);
                BitList[4] = AssetFile(BitList[4],"List/sheet_prav_2.png",183,850);
                BitList[5] = AssetFile(BitList[5],"List/sheet_prav_3.png",138,670);
        }else VigruzcaList();

        //*******************Загружаем картинки роз*********************************
        if (SetInfo.getDrawRoseT() == true) {
                BitRose[0] = AssetFile(BitRose[0],"Rose/roza_1.png",186,448);
                BitRose[1] = AssetFile(BitRose[1],"Rose/roza_2.png",295,462);
                BitRose[2] = AssetFile(BitRose[2],"Rose/roza_3.png",223,448);
                BitRose[3] = AssetFile(BitRose[3],"Rose/roza_4.png",189,456);

        }else VigruzcaRose();

        // If any one of the three counts is zero, the frames of all three groups are freed here,
        // and the groups with nonzero counts are decoded again below. For example, counts 2, 0, 1
        // free all three groups and then reload groups 1 and 3.
        if(SetInfo.getCouBate1()==0 || SetInfo.getCouBate2()==0 || SetInfo.getCouBate3()==0) VigruzcaBater();

        //***********************************Загружаем кадры Bater **************************************
        if (SetInfo.getCouBate1() != 0){
            // i runs from 0 to 8 and the file number is i+1, so slot 0 gets bate_p_1_1.png and
            // slot 8 gets bate_p_1_9.png; the R loop does the same for files 1 to 27.
            for(int i=0;i!=9;i++) BitBate_P_1[i] = AssetFile(BitBate_P_1[i],"Bater/Bater_1/P/bate_p_1_"+ (i+1) +".png",152, 157);
            for(int i=0;i!=9*3;i++) BitBate_R_1[i] = AssetFile(BitBate_R_1[i],"Bater/Bater_1/R/bate_r_1_"+ (i+1) +".png",222, 167);
        }
        if (SetInfo.getCouBate2() != 0){
            for(int i=0;i!=9;i++) BitBate_P_2[i] = AssetFile(BitBate_P_2[i],"Bater/Bater_2/P/bate_p_2_"+ (i+1) +".png",152, 157);
            for(int i=0;i!=9*3;i++) BitBate_R_2[i] = AssetFile(BitBate_R_2[i],"Bater/Bater_2/R/bate_r_2_"+ (i+1) +".png",222, 167);
        }
        if (SetInfo.getCouBate3() != 0){
            for(int i=0;i!=9;i++) BitBate_P_3[i] = AssetFile(BitBate_P_3[i],"Bater/Bater_3/P/bate_p_3_"+ (i+1) +".png",152, 157);
            for(int i=0;i!=9*3;i++) BitBate_R_3[i] = AssetFile(BitBate_R_3[i],"Bater/Bater_3/R/bate_r_3_"+ (i+1) +".png",222, 167);
        }

        //***********************************Загружаем Luch **************************************
        if (SetInfo.getCouLuch() != 0 && SetInfo.getDrawLuch() == true) BitLuch = AssetFile(BitLuch,"Luch/luch_1.png",108, 664);
        else if (BitLuch != null) {
                // The Luch image is kept only while its count is nonzero and its drawing flag is
                // on; otherwise it is recycled and the slot is set to null.
                BitLuch.recycle();
                BitLuch = null;
        }

        //***********************************Загружаем Semina **************************************
        if (SetInfo.getSeminaCou() != 0 && SetInfo.getDrawSemina() == true) {
                BitSemina[0] = AssetFile(BitSemina[0],"Semina/semina_1.png",103, 134);
                BitSemina[1] = AssetFile(BitSemina[1],"Semina/semina_2.png",103, 134);
                BitSemina[2] = AssetFile(BitSemina[2],"Semina/semina_3.png",103, 134);

        }else{
                // The same rule as for Luch: if the count is zero or the flag is off, each of the
                // three images is released.
                if (BitSemina[0] != null) {
                        BitSemina[0].recycle();
                        BitSemina[0] = null;
                }
                if (BitSemina[1] != null) {
                        BitSemina[1].recycle();
                        BitSemina[1]= null;
                }
                if (BitSemina[2] != null) {
                        BitSemina[2].recycle();
                        BitSemina[2] = null;
                }

        }
    }

    /**
     * Frees every slot, including the background, which Zagruzca reloads on every call. The null
     * checks let this run on slots that are already empty, or run twice. After it, Zagruzca must
     * run again before any slot is drawn.
     */
    public void Vigruzca(){
            if(BitFon != null) {
                BitFon.recycle();
                BitFon = null;
            }
            if(BitLuch != null) {
                BitLuch.recycle();
                BitLuch = null;
            }
            if(BitSemina[0] != null) {
                    BitSemina[0].recycle();
                    BitSemina[0] = null;
            }
            if(BitSemina[1] != null) {
                    BitSemina[1].recycle();
                    BitSemina[1] = null;
            }
            if(BitSemina[2] != null) {
                    BitSemina[2].recycle();
                    BitSemina[2] = null;
            }
            VigruzcaRom();
            VigruzcaRose();
            VigruzcaList();
            VigruzcaBater();

    }

    /**
     * Recycling frees the pixel memory right away instead of waiting for garbage collection.
     * Setting the slot to null marks it empty, so a later AssetFile call for this slot skips its
     * old != null recycle.
     */
    private void VigruzcaRom(){
        if( BitRom[0] != null) {
            BitRom[0].recycle();
            BitRom[0] = null;
        }
        if( BitRom[1] != null) {
            BitRom[1].recycle();
            BitRom[1] = null;
        }
        if( BitRom[2] != null) {
            BitRom[2].recycle();
            BitRom[2] = null;
        }
        if( BitRom[3] != null) {
            BitRom[3].recycle();
            BitRom[3] = null;
        }
        if( BitRom[4] != null) {
            BitRom[4].recycle();
            BitRom[4] = null;
        }
        if( BitRom[5] != null) {
            BitRom[5].recycle();
            BitRom[5] = null;
        }
    }

    private void VigruzcaRose(){
        if( BitRose[0] != null) {
            BitRose[0].recycle();
            BitRose[0] = null;
        }
        if( BitRose[1] != null) {
            BitRose[1].recycle();
            BitRose[1] = null;
        }
        if( BitRose[2] != null) {
            BitRose[2].recycle();
            BitRose[2] = null;
        }
        if( BitRose[3] != null) {
            BitRose[3].recycle();
            BitRose[3] = null;
        }
    }

    private void VigruzcaList(){
        if( BitList[0] != null) {
            BitList[0].recycle();
            BitList[0] = null;
        }
        if( BitList[1] != null) {
            BitList[1].recycle();
            BitList[1] = null;
        }
        if( BitList[2] != null) {
            BitList[2].recycle();
            BitList[2] = null;
        }
        if( BitList[3] != null) {
            BitList[3].recycle();
            BitList[3] = null;
        }
        if( BitList[4] != null) {
            BitList[4].recycle();
            BitList[4] = null;
        }
        if( BitList[5] != null) {
            BitList[5].recycle();
            BitList[5] = null;
        }
    }

    /**
     * Clears all six frame arrays whatever the current counts are, so no group keeps its frames
     * after this call.
     */
    private void VigruzcaBater(){
        for(int i=0;i!=9;i++)
            if(BitBate_P_1[i] != null) {
                BitBate_P_1[i].recycle();
                BitBate_P_1[i] = null;
            }
        for(int i=0;i!=9*3;i++)
            if(BitBate_R_1[i] != null) {
                BitBate_R_1[i].recycle();
                BitBate_R_1[i] = null;
            }
        for(int i=0;i!=9;i++)
            if(BitBate_P_2[i] != null) {
                BitBate_P_2[i].recycle();
                BitBate_P_2[i] = null;
            }
        for(int i=0;i!=9*3;i++)
            if(BitBate_R_2[i] != null) {
                BitBate_R_2[i].recycle();
                BitBate_R_2[i] = null;
            }
        for(int i=0;i!=9;i++)
            if(BitBate_P_3[i] != null) {
                BitBate_P_3[i].recycle();
                BitBate_P_3[i] = null;
            }
        for(int i=0;i!=9*3;i++)
            if(BitBate_R_3[i] != null) {
                BitBate_R_3[i].recycle();
                BitBate_R_3[i] = null;
            }
    }

    // Загружает картинку из assets и масштабирует её; до пяти попыток
    public Bitmap AssetFile(Bitmap resurs, String assetPath, int width, int height) {
        // Counts failed tries. A success sets it to 5 so the loop ends; five exceptions in a row
        // also end it.
        int attempt=0;
        while (attempt!=5) {
            try {
                // A new Operation is created on every attempt and is used only to turn the design
                // width and height into target sizes.
                Operation op=new Operation();
                BufferedInputStream buf = new BufferedInputStream(mCont.getAssets().open(assetPath));
                BitmapFactory.Options options = new BitmapFactory.Options();                    // формируем класс свойств загрузки
                options.inScaled = false;                                        // без масштабирования по плотности экрана
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;                         // устанавливаем качество исходного изображения
                // With inScaled off and ARGB_8888, each pixel takes 4 bytes at the file's own
                // size. For example, a 1024x1024 file needs about 4 MB before scaling.
                Bitmap bit = BitmapFactory.decodeStream(buf,null,options);                    // декодируем поток, с параметрами, в битмап
                buf.close();
                 // The design width and height are each passed through
                 // op.UneversalFonS before scaling, and only element [0] of the result is used.
                 // The decoded bitmap and the slot's previous one are freed once replaced.
                 Bitmap old = resurs;
                 resurs = Bitmap.createScaledBitmap(bit,(int) op.UneversalFonS(width)[0], (int)op.UneversalFonS(height)[0],false);
                 // The scaled result can be the decoded bitmap itself, so it is recycled only when
                 // a separate copy was made.
                 if (bit != resurs) bit.recycle();
                 // The previous image in the slot is released only after the new one exists, and
                 // never when it is the object being returned.
                 if (old != null && old != resurs) old.recycle();
                // Setting the counter to 5 leaves the loop after the first success.
                attempt = 5;
            } catch (Exception e) {e.printStackTrace(); attempt++; }
        }
        // If every attempt throws before the scaled bitmap is assigned, the bitmap passed in is
        // returned unchanged, so the slot keeps its old image, or stays null if it had none.
        return resurs;
    }
}
