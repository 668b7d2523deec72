/*
 * Kotlin property reference to the successToast AssemEvent of AuditBatchParams, kept as one shared
 * instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SuccessToastProperty extends PropertyReference1Impl {
        public static final SuccessToastProperty INSTANCE = new SuccessToastProperty();

        public SuccessToastProperty() {
            super(AuditBatchParams.class, "successToast", "getSuccessToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
        }

        @Override // kotlin.reflect.KProperty1
        public final Object get(Object obj) {
            // Returns the event field as it is; a wrong input type throws ClassCastException.
            return ((AuditBatchParams) obj).successToast;
        }
    }
