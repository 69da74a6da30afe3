package com.soltebex.sports_medicine.experts.model;

/**
 * Title, major and QR code picture of an expert, kept as JSON text in Expert.json.
 */
public class ExpertJson {
    private String my_title;
    private String major;
    private String QRcode;

    public String getMy_title() {
        return my_title;
    }

    public String getMajor() {
        return major;
    }

    public String getQRcode() {
        return QRcode;
    }
}
