/*
 * Merges Android library manifests into an app manifest and writes the result to the first
 * argument. The app manifest (second argument) is parsed once, and its element keys
 * ("tag:android:name") seed a shared set. Each later library argument is then parsed in order, and
 * its permission elements and application children are imported only when their key is new, so the
 * app and earlier libraries win. The whole tree is cleaned last, and that step also covers the
 * app's own attributes.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Minimal stand-in for Gradle's manifest merger (run as a JDK 11+ single-file program):
 *   java MergeManifest.java OUT APP_MANIFEST [LIB_MANIFEST...]
 * Copies the libraries' uses-permission elements and application components (provider,
 * activity, service, receiver, meta-data, ...) into the app manifest unless the app already
 * declares one with the same android:name; replaces ${applicationId}; drops tools:* attributes;
 * adds <uses-sdk> from $MIN_SDK / $TARGET_SDK when the app manifest has none.
 */
public class MergeManifest {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(new File(args[1]));
        Element root = app.getDocumentElement();
        String pkg = root.getAttribute("package");
        Element application = first(root, "application");
        // An app manifest without <application> gets an empty one, so library components have a
        // parent and permissions have a node to be inserted before.
        if (application == null) {
            application = app.createElement("application");
            root.appendChild(application);
        }
        Set<String> names = new HashSet<>();
        for (Element e : children(application)) names.add(e.getLocalName() + ":" + e.getAttributeNS(ANDROID, "name"));
        // Top-level keys such as uses-permission share the set with components, so a permission
        // the app already declares is not copied again.
        for (Element e : children(root)) names.add(e.getLocalName() + ":" + e.getAttributeNS(ANDROID, "name"));

        for (int i = 2; i < args.length; i++) {
            Element lib = f.newDocumentBuilder().parse(new File(args[i])).getDocumentElement();
            for (Element e : children(lib)) {
                String n = e.getLocalName();
                // startsWith also matches variants like uses-permission-sdk-23. Any other
                // top-level library elements are not copied.
                if ((n.startsWith("uses-permission") || n.equals("permission")) && names.add(n + ":" + e.getAttributeNS(ANDROID, "name"))) {
                    root.insertBefore(clean(app.importNode(e, true), pkg), application);
                }
            }
            Element libApp = first(lib, "application");
            if (libApp == null) continue;
            for (Element e : children(libApp)) {
                // set.add returns false for a key already seen, which drops duplicates.
                if (names.add(e.getLocalName() + ":" + e.getAttributeNS(ANDROID, "name"))) {
                    application.appendChild(clean(app.importNode(e, true), pkg));
                }
            }
        }
        // <uses-sdk> is added only when the app lacks one and MIN_SDK is set. TARGET_SDK is
        // optional.
        if (first(root, "uses-sdk") == null && System.getenv("MIN_SDK") != null) {
            Element sdk = app.createElement("uses-sdk");
            sdk.setAttributeNS(ANDROID, "android:minSdkVersion", System.getenv("MIN_SDK"));
            String target = System.getenv("TARGET_SDK");
            if (target != null) sdk.setAttributeNS(ANDROID, "android:targetSdkVersion", target);
            // If root has no children, getFirstChild is null and insertBefore appends instead.
            root.insertBefore(sdk, root.getFirstChild());
        }
        clean(root, pkg);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "no");
        t.transform(new DOMSource(app), new StreamResult(new File(args[0])));
    }

    /**
     * Returns its argument, so callers can pass the imported node straight to insertBefore or
     * appendChild.
     */
    static Node clean(Node n, String pkg) {
        if (n instanceof Element) {
            Element e = (Element) n;
            NamedNodeMap attrs = e.getAttributes();
            List<Attr> drop = new ArrayList<>();
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr a = (Attr) attrs.item(i);
                // Matching on the value removes the xmlns:tools declaration itself. Dropped
                // attributes are collected first because removing them from the live map during
                // the loop would shift indexes.
                if (TOOLS.equals(a.getNamespaceURI()) || TOOLS.equals(a.getValue())) drop.add(a);
                else a.setValue(a.getValue().replace("${applicationId}", pkg).replace("${packageName}", pkg));
            }
            for (Attr a : drop) e.removeAttributeNode(a);
            for (Element c : children(e)) clean(c, pkg);
        }
        return n;
    }

    static Element first(Element parent, String name) {
        // Looks only at direct children and returns null when none match.
        for (Element e : children(parent)) if (name.equals(e.getLocalName())) return e;
        return null;
    }

    /**
     * Copies the live NodeList into a list and skips text and comment nodes.
     */
    static List<Element> children(Element parent) {
        List<Element> out = new ArrayList<>();
        NodeList nl = parent.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) if (nl.item(i) instanceof Element) out.add((Element) nl.item(i));
        return out;
    }
}
