package com.ralnevel.jianzhubaba.fragment.servicework.qualification;

/**
 * 资质证书页的旧名称：旧入口（BaseInteractive、旧首页 HomePageFragment）按这个类名分发，
 * 页面与 {@link QualificationCertificateFragment} 相同。
 */
public class QualificationCertificate extends QualificationCertificateFragment {

    public QualificationCertificate() {
    }
}
