package com.obranix.yet.widget.html;

/**
 * @ClassName : HtmlFormat
 * @Package : com.obranix.yet.widget.html
 * @Description : 商品详情HTML适配, wraps a rich-text fragment in a page whose images and tables
 * shrink to the WebView width
 */

public class HtmlFormat {

    public static String getNewContent(String htmlText) {
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "table{max-width:100% !important;}body{margin:0;word-wrap:break-word;}</style>"
                + "</head><body>" + htmlText + "</body></html>";
    }
}
