// Stand-in for Cling's common XHTML document class (org.teleal.a.g.d): a minimal XHTML page
// (html/head/title and body/p) built on an org.w3c.dom.Document.
package org.teleal.a.g;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class d {

    public static final String NAMESPACE = "http://www.w3.org/1999/xhtml";

    private final Document document;

    public d(String title, String bodyText) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException ex) {
            throw new IllegalStateException(ex);
        }
        Element html = append(document, "html");
        append(append(html, "head"), "title").setTextContent(title);
        append(append(html, "body"), "p").setTextContent(bodyText);
    }

    public Document getW3CDocument() {
        return document;
    }

    private Element append(org.w3c.dom.Node parent, String name) {
        Element element = document.createElementNS(NAMESPACE, name);
        parent.appendChild(element);
        return element;
    }
}
