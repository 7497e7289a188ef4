// Stand-in for Cling's common XHTML printer (org.teleal.a.g.j): serializes a d to XHTML text
// with javax.xml.transform.
package org.teleal.a.g;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.teleal.a.h.l;

public class j {

    /** Prints the document indented by {@code indent} spaces; with an XML declaration if standalone. */
    public String print(d doc, int indent, boolean standalone) throws l {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, standalone ? "no" : "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, indent > 0 ? "yes" : "no");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(indent));
            StringWriter out = new StringWriter();
            transformer.transform(new DOMSource(doc.getW3CDocument()), new StreamResult(out));
            return out.toString();
        } catch (TransformerException ex) {
            throw new l("Could not print XHTML document: " + ex.getMessage(), ex);
        }
    }
}
