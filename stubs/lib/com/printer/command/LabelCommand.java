/*
 * Stand-in for the Gprinter label SDK class com.printer.command.LabelCommand (a vendor jar no registry serves).
 * A small replacement written from the app's callers (MainActivity.sendLabel, BlutoothUtils.sendLabel):
 * a byte buffer of TSC label commands.
 */
package com.printer.command;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/*** TSC 标签指令缓冲：按指定字符集把指令文本追加为字节 */
public class LabelCommand {

    private final Vector<Byte> command = new Vector<>();

    public LabelCommand() {
    }

    /*** 追加一段指令文本，如 ("SIZE 40 mm,30 mm\r\n", "GBK") */
    public void addStrToCommand(String str, String charset) {
        if (str == null) {
            return;
        }
        byte[] bytes;
        try {
            bytes = str.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            bytes = str.getBytes();
        }
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /*** 已追加的全部字节，交给打印机端口发送 */
    public Vector<Byte> getCommand() {
        return command;
    }
}
