package com.zenvotia.supplier.bluetooth;

/**
 * Description:打印机指令集（票据 ESC、标签 TSC、CPCL）
 */
public enum PrinterCommand {
    /**
     * Constants are declared in this order, so moving one changes its ordinal().
     */
    ESC, TSC, CPCL
}
