/* CalcFacade 的本地库: 金口诀四位 (人元, 贵神, 将神, 地分) 与广告文字 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static const char *GAN[] = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
static const char *ZHI[] = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
static const char *JIANG[] = {"神后", "大吉", "功曹", "太冲", "天罡", "太乙", "胜光", "小吉", "传送", "从魁", "河魁", "登明"};
static const char *SHEN[] = {"贵人", "螣蛇", "朱雀", "六合", "勾陈", "青龙", "天空", "白虎", "太常", "玄武", "太阴", "天后"};
static const int SHEN_ZHI[] = {1, 5, 6, 3, 4, 2, 10, 8, 7, 0, 9, 11}; //贵神本家
static const int GUI_DAY[] = {1, 0, 11, 11, 1, 0, 1, 6, 3, 3};        //昼贵人, 按日干
static const int GUI_NIGHT[] = {7, 8, 9, 9, 7, 8, 7, 2, 5, 5};        //夜贵人
static const double ZHONG_QI[] = {20.12, 18.73, 20.646, 20.1, 21.04, 21.37, 22.83, 23.13, 23.042, 23.438, 22.36, 21.94};

//输入 "YYYY/MM/DD HH 地分", 输出一行四位
static void calcJkj(const char *in, char *out) {
    int y, m, d, h, df;
    char z[16];
    int n = sscanf(in, "%d/%d/%d %d %15s", &y, &m, &d, &h, z);
    for (df = 0; n == 5 && df < 12 && strcmp(z, ZHI[df]) != 0; df++);
    if (n != 5 || df == 12 || m < 1 || m > 12 || d < 1 || d > 31 || h < 0 || h > 23) {
        strcpy(out, "格式: YYYY/MM/DD HH 地分");
        return;
    }
    int a = (14 - m) / 12, jy = y + 4800 - a, jm = m + 12 * a - 3;
    long jd = d + (153 * jm + 2) / 5 + 365L * jy + jy / 4 - jy / 100 + jy / 400 - 32045; //儒略日
    int gan = (jd + 9) % 10, hour = (h + 1) / 2 % 12;
    int yy = y % 100, ly = m < 3 ? yy - 1 : yy;
    int zhongQi = (int) (yy * 0.2422 + ZHONG_QI[m - 1]) - ((ly + 4) / 4 - 1); //中气之日
    int yueJiang = (d >= zhongQi ? 13 - m : 14 - m) % 12;
    int jiang = (yueJiang + df - hour + 24) % 12; //月将加时
    int gui = hour >= 3 && hour <= 8 ? GUI_DAY[gan] : GUI_NIGHT[gan];
    int shen = ((gui >= 5 && gui <= 10 ? gui - df : df - gui) + 12) % 12; //贵人在巳至戌逆行
    int zi = gan % 5 * 2; //五子元遁
    sprintf(out, "人元:%s 贵神:%s%s%s 将神:%s%s%s 地分:%s", GAN[(zi + df) % 10],
            GAN[(zi + SHEN_ZHI[shen]) % 10], ZHI[SHEN_ZHI[shen]], SHEN[shen],
            GAN[(zi + jiang) % 10], ZHI[jiang], JIANG[jiang], ZHI[df]);
}

JNIEXPORT jstring JNICALL Java_gz_aas_calcfacade_CalcFacade_getjkjResult(JNIEnv *env, jobject thiz, jstring strInput) {
    char out[128];
    const char *in = (*env)->GetStringUTFChars(env, strInput, NULL);
    calcJkj(in, out);
    (*env)->ReleaseStringUTFChars(env, strInput, in);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL Java_gz_aas_calcfacade_CalcFacade_getAdStr(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "金口诀计算器 calcjkj");
}
