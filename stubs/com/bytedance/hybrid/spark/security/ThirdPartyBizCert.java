package com.bytedance.hybrid.spark.security;

/** Stands for the hybrid kit's certificate of a third-party page: the business code it was issued under. */
public class ThirdPartyBizCert {
    public final int bizCertCode;

    public ThirdPartyBizCert(int bizCertCode) {
        this.bizCertCode = bizCertCode;
    }
}
