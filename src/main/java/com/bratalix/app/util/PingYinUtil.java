/*
 * Converts Chinese characters to toneless pinyin by range lookup: the static block splits TABLE
 * into two parallel arrays, and getSpell finds the last syllable whose starting code is not above
 * the character's GB2312 code. getSpelling and converterToFirstSpell run getSpell over each
 * character of a string and keep the characters it cannot convert. The lookup only works because
 * TABLE lists its codes in ascending order.
 */
package com.bratalix.app.util;

import java.io.UnsupportedEncodingException;

/**
 * Pinyin of Chinese text, e.g. for sorting names: the common characters (GB2312 level 1, which is
 * ordered by pinyin) are looked up by their code; other characters are kept as they are.
 */
public class PingYinUtil {

    /** Each syllable with the GB2312 code of its first character. */
    private static final String TABLE = ""
            + "a:b0a1 ai:b0a3 an:b0b0 ang:b0b9 ao:b0bc ba:b0c5 bai:b0d7 ban:b0df bang:b0ee bao:b0fa bei:b1ad "
            + "ben:b1bc beng:b1c0 bi:b1c6 bian:b1de biao:b1ea bie:b1ee bin:b1f2 bing:b1f8 bo:b2a3 bu:b2b8 "
            + "ca:b2c1 cai:b2c2 can:b2cd cang:b2d4 cao:b2d9 ce:b2de ceng:b2e3 cha:b2e5 chai:b2f0 chan:b2f3 "
            + "chang:b2fd chao:b3ac che:b3b5 chen:b3bb cheng:b3c5 chi:b3d4 chong:b3e4 chou:b3e9 chu:b3f5 "
            + "chuai:b4a7 chuan:b4a8 chuang:b4af chui:b4b5 chun:b4ba chuo:b4c1 ci:b4c3 cong:b4cf cou:b4d5 "
            + "cu:b4d6 cuan:b4da cui:b4dd cun:b4e5 cuo:b4e8 da:b4ee dai:b4f4 dan:b5a2 dang:b5b1 dao:b5b6 "
            + "de:b5c2 deng:b5c5 di:b5cc dian:b5df diao:b5ef die:b5f8 ding:b6a1 diu:b6aa dong:b6ab dou:b6b5 "
            + "du:b6bd duan:b6cb dui:b6d1 dun:b6d5 duo:b6de e:b6ea en:b6f7 er:b6f8 fa:b7a2 fan:b7aa fang:b7bb "
            + "fei:b7c6 fen:b7d2 feng:b7e1 fou:b7f1 fu:b7f2 ga:b8c1 gai:b8c3 gan:b8c9 gang:b8d4 gao:b8dd "
            + "ge:b8e7 gei:b8f8 gen:b8f9 geng:b8fb gong:b9a4 gou:b9b3 gu:b9bc gua:b9ce guai:b9d4 guan:b9d7 "
            + "guang:b9e2 gui:b9e5 gun:b9f5 guo:b9f8 ha:b9fe hai:baa1 han:baa8 hang:babb hao:babe he:bac7 "
            + "hei:bad9 hen:badb heng:badf hong:bae4 hou:baed hu:baf4 hua:bba8 huai:bbb1 huan:bbb6 huang:bbc4 "
            + "hui:bbd2 hun:bbe7 huo:bbed ji:bbf7 jia:bcce jian:bcdf jiang:bda9 jiao:bdb6 jie:bdd2 jin:bded "
            + "jing:bea3 jiong:bebc jiu:bebe ju:becf juan:bee8 jue:beef jun:bef9 ka:bfa6 kai:bfaa kan:bfaf "
            + "kang:bfb5 kao:bfbc ke:bfc0 ken:bfcf keng:bfd3 kong:bfd5 kou:bfd9 ku:bfdd kua:bfe4 kuai:bfe9 "
            + "kuan:bfed kuang:bfef kui:bff7 kun:c0a4 kuo:c0a8 la:c0ac lai:c0b3 lan:c0b6 lang:c0c5 lao:c0cc "
            + "le:c0d6 lei:c0d7 leng:c0e2 li:c0e5 lia:c1a9 lian:c1aa liang:c1b8 liao:c1c3 lie:c1d0 lin:c1d5 "
            + "ling:c1e1 liu:c1ef long:c1fa lou:c2a5 lu:c2ab luan:c2cd lue:c2d3 lun:c2d5 luo:c2dc ma:c2e8 "
            + "mai:c2f1 man:c2f7 mang:c3a2 mao:c3a8 me:c3b4 mei:c3b5 men:c3c5 meng:c3c8 mi:c3d0 mian:c3de "
            + "miao:c3e7 mie:c3ef min:c3f1 ming:c3f7 miu:c3fd mo:c3fe mou:c4b1 mu:c4b4 na:c4c3 nai:c4ca "
            + "nan:c4cf nang:c4d2 nao:c4d3 ne:c4d8 nei:c4d9 nen:c4db neng:c4dc ni:c4dd nian:c4e8 niang:c4ef "
            + "niao:c4f1 nie:c4f3 nin:c4fa ning:c4fb niu:c5a3 nong:c5a7 nu:c5ab nuan:c5af nue:c5b0 nuo:c5b2 "
            + "o:c5b6 ou:c5b7 pa:c5be pai:c5c4 pan:c5ca pang:c5d2 pao:c5d7 pei:c5de pen:c5e7 peng:c5e9 pi:c5f7 "
            + "pian:c6aa piao:c6ae pie:c6b2 pin:c6b4 ping:c6b9 po:c6c2 pou:c6ca pu:c6cb qi:c6da qia:c6fe "
            + "qian:c7a3 qiang:c7b9 qiao:c7c1 qie:c7d2 qin:c7d5 qing:c7e0 qiong:c7ed qiu:c7ef qu:c7f7 "
            + "quan:c8a6 que:c8b1 qun:c8b9 ran:c8bb rang:c8bf rao:c8c4 re:c8c7 ren:c8c9 reng:c8d3 ri:c8d5 "
            + "rong:c8d6 rou:c8e0 ru:c8e3 ruan:c8ed rui:c8ef run:c8f2 ruo:c8f4 sa:c8f6 sai:c8f9 san:c8fd "
            + "sang:c9a3 sao:c9a6 se:c9aa sen:c9ad seng:c9ae sha:c9af shai:c9b8 shan:c9ba shang:c9ca shao:c9d2 "
            + "she:c9dd shen:c9e9 sheng:c9f9 shi:caa6 shou:cad5 shu:cadf shua:cba2 shuai:cba4 shuan:cba8 "
            + "shuang:cbaa shui:cbae shun:cbb1 shuo:cbb5 si:cbb9 song:cbc9 sou:cbd1 su:cbd5 suan:cbe1 sui:cbe4 "
            + "sun:cbef suo:cbf2 ta:cbfa tai:cca5 tan:ccae tang:ccc0 tao:cccd te:ccd8 teng:ccd9 ti:ccdd "
            + "tian:ccec tiao:ccf4 tie:ccf9 ting:ccfc tong:cda8 tou:cdb5 tu:cdb9 tuan:cdc4 tui:cdc6 tun:cdcc "
            + "tuo:cdcf wa:cdda wai:cde1 wan:cde3 wang:cdf4 wei:cdfe wen:cec1 weng:cecb wo:cece wu:ced7 "
            + "xi:cef4 xia:cfb9 xian:cfc6 xiang:cfe0 xiao:cff4 xie:d0a8 xin:d0bd xing:d0c7 xiong:d0d6 xiu:d0dd "
            + "xu:d0e6 xuan:d0f9 xue:d1a5 xun:d1ab ya:d1b9 yan:d1c9 yang:d1ea yao:d1fb ye:d2ac yi:d2bb "
            + "yin:d2f0 ying:d3a2 yo:d3b4 yong:d3b5 you:d3c4 yu:d3d8 yuan:d4a7 yue:d4bb yun:d4c5 za:d4d1 "
            + "zai:d4d4 zan:d4db zang:d4df zao:d4e2 ze:d4f0 zei:d4f4 zen:d4f5 zeng:d4f6 zha:d4fa zhai:d5aa "
            + "zhan:d5b0 zhang:d5c1 zhao:d5d0 zhe:d5da zhen:d5e4 zheng:d5f4 zhi:d6a5 zhong:d6d0 zhou:d6db "
            + "zhu:d6e9 zhua:d7a5 zhuai:d7a7 zhuan:d7a8 zhuang:d7ae zhui:d7b5 zhun:d7bb zhuo:d7bd zi:d7c8 "
            + "zong:d7d7 zou:d7de zu:d7e2 zuan:d7ea zui:d7ec zun:d7f0 zuo:d7f2 ";

    /**
     * SPELLS[i] and CODES[i] come from the same TABLE entry; CODES must stay ascending for the
     * backward scan in getSpell.
     */
    private static final String[] SPELLS;
    private static final int[] CODES;

    static {
        // Items are split on single spaces after the trailing one is trimmed, so TABLE must hold
        // exactly one space between entries: an empty item has no colon, and substring(0, -1)
        // would then throw during class initialisation.
        String[] items = TABLE.trim().split(" ");
        SPELLS = new String[items.length];
        CODES = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            int colon = items[i].indexOf(':');
            SPELLS[i] = items[i].substring(0, colon);
            // The code after the colon is hexadecimal, e.g. "b0a1" parses to 45217.
            CODES[i] = Integer.parseInt(items[i].substring(colon + 1), 16);
        }
    }

    /**
     * The toneless pinyin of a character, e.g. '张' gives "zhang"; null for a character not in the
     * table.
     */
    public static String getSpell(char c) {
        // Characters outside 0x4E00 to 0x9FA5 return null before any encoding work.
        if (c < 0x4E00 || c > 0x9FA5) {
            return null;
        }
        byte[] bytes;
        try {
            // A missing GB2312 charset on the device makes the lookup return null.
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        // A character GB2312 cannot encode does not come out as a two-byte sequence, so it gets
        // null rather than a wrong code.
        if (bytes.length != 2) {
            return null;
        }
        // Bytes are signed in Java, so each is masked to 0..255 before joining; bytes 0xB0 and
        // 0xA2 give 0xB0A2.
        int code = (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF);
        // Codes below the first entry or above 0xD7F9 get null; the lower bound also keeps the
        // scan below from running past index 0.
        if (code < CODES[0] || code > 0xD7F9) {
            return null;
        }
        int i = CODES.length - 1;
        // Scans down from the last entry to the first code not above the character's; e.g. 0xB0B5
        // passes ang (0xB0B9) and stops at an (0xB0B0). The scan is linear, so a call costs up to
        // one step per entry.
        while (CODES[i] > code) {
            i--;
        }
        return SPELLS[i];
    }

    /**
     * The whole text in pinyin, e.g. "张三abc" gives "zhangsanabc".
     */
    public static String getSpelling(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                String spell = getSpell(text.charAt(i));
                // A character that getSpell rejects is kept unchanged, so digits, letters and
                // punctuation pass through; null text gives an empty string.
                sb.append(spell != null ? spell : String.valueOf(text.charAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * The first letter of each character's pinyin, e.g. "张三abc" gives "zsabc".
     */
    public static String converterToFirstSpell(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                String spell = getSpell(text.charAt(i));
                // Both branches yield a char, so exactly one character is appended per input
                // character and the result has the same length as the text.
                sb.append(spell != null ? spell.charAt(0) : text.charAt(i));
            }
        }
        return sb.toString();
    }
}
