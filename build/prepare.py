#!/usr/bin/env python3
"""Prepares the sources and resources before the compilers run (Maven's generate-sources phase).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes.jar (and
   libs/*.jar) go into target/classes (test-only AARs into target/test-classes), so that kotlinc,
   javac and surefire see them.
2. Links the app's and the libraries' resources with Debian's aapt against its framework-res.apk
   (API 29): writes the app's R, one R per library package with the symbols of its R.txt, the
   resource package, and the config that tells Robolectric where they are.
3. Generates, as the Android build does, the view bindings that the sources import and no source
   file defines, from their layouts, into target/generated-sources/bindings.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ElementTree
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'velrato.android.virtuagym.pro.kaisacoaching'


def unpack_aars():
    main = set(os.listdir(os.path.join(TARGET, 'aars', 'main')))
    unpacked = []
    for name in sorted(os.listdir(os.path.join(TARGET, 'aars', 'all'))):
        if not name.endswith('.aar'):
            continue
        is_main = name in main
        folder = os.path.join(TARGET, 'aar', name[:-4])
        classes = os.path.join(TARGET, 'classes' if is_main else 'test-classes')
        os.makedirs(classes, exist_ok=True)
        marker = os.path.join(folder, '.unpacked')
        if not os.path.exists(marker) or not os.path.exists(classes + '/.aars-' + name):
            shutil.rmtree(folder, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(TARGET, 'aars', 'all', name)) as aar:
                aar.extractall(folder)
            jars = [os.path.join(folder, 'classes.jar')]
            libs = os.path.join(folder, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if not entry.endswith('/') and entry != 'META-INF/MANIFEST.MF':
                                z.extract(entry, classes)
            if os.path.isdir(os.path.join(folder, 'res')):
                fix_library_resources(os.path.join(folder, 'res'))
            open(marker, 'w').close()
            open(classes + '/.aars-' + name, 'w').close()
        if is_main:
            unpacked.append(folder)
    return unpacked


_framework_names = None


def framework_names():
    """The public resource names of framework-res.apk, as 'type/name'."""
    global _framework_names
    if _framework_names is None:
        dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        _framework_names = set(re.findall(r'spec resource 0x\w+ android:(\w+/[\w.]+): flags=0x40000000', dump))
    return _framework_names


def unknown_framework_reference(text):
    """True where text names an android resource or attribute that API 29 lacks."""
    names = framework_names()
    for kind, name in re.findall(r'[@?]android:(?:(\w+)/)?([\w.]+)', text):
        if ('%s/%s' % (kind or 'attr', name)) not in names:
            return True
    return False


def fix_library_resources(res):
    """The mechanical rewrites that aapt v1 and API 29 need; applied to library resources only."""
    macros = {}
    for root, _, files in os.walk(res):
        for name in files:
            if name.endswith('.xml') and os.path.basename(root).startswith('values'):
                text = open(os.path.join(root, name), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    names = framework_names()
    for folder in os.listdir(res):
        version = re.search(r'-v(\d+)$', folder)
        if version and int(version.group(1)) > 29:
            shutil.rmtree(os.path.join(res, folder))
    for root, _, files in os.walk(res):
        folder = os.path.basename(root)
        for name in files:
            path = os.path.join(root, name)
            if not name.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            new = text
            if folder.startswith('values'):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
                new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)

                def styleable(m):
                    body = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                                  lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
                    return re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                                  lambda a: a.group(0) if 'attr/' + a.group(1) in names else '', body)
                new = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, new, flags=re.S)
                new = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                             lambda m: m.group(0) if 'attr/' + m.group(1) in names and not unknown_framework_reference(m.group(0)) else '',
                             new)
                new = re.sub(r'\s*<(\w+) name="[^"]+"[^>]*>[^<]*</\1>',
                             lambda m: '' if unknown_framework_reference(m.group(0)) else m.group(0), new)
            else:
                new = new.replace('="@id/', '="@+id/')
                new = re.sub(r'\s+android:(\w+)="([^"]*)"',
                             lambda m: m.group(0) if 'attr/' + m.group(1) in names and not unknown_framework_reference(m.group(2)) else '',
                             new)
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def link_resources(libraries):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(TARGET, 'r-txt')
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(TARGET, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'),
               '-I', FRAMEWORK, '-J', gen, '-F', apk, '--output-text-symbols', symbols,
               '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for folder in libraries:
        if os.path.isdir(os.path.join(folder, 'res')):
            command += ['-S', os.path.join(folder, 'res')]
    if os.path.isdir(os.path.join(BASE, 'src', 'main', 'assets')):
        command += ['-A', os.path.join(BASE, 'src', 'main', 'assets')]
    subprocess.run(command, check=True)
    write_library_r_classes(libraries, os.path.join(symbols, 'R.txt'), gen)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def write_library_r_classes(libraries, app_symbols, gen):
    values = {}
    for line in open(app_symbols):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = parts[3].strip()
    classes = {}
    for folder in libraries:
        manifest = os.path.join(folder, 'AndroidManifest.xml')
        r_txt = os.path.join(folder, 'R.txt')
        if not os.path.exists(manifest) or not os.path.exists(r_txt):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package == APP_PACKAGE:
            continue
        types = classes.setdefault(package, {})
        for line in open(r_txt):
            parts = line.split(' ', 3)
            if len(parts) < 3:
                continue
            kind, type_, name = parts[0], parts[1], parts[2]
            value = values.get((type_, name))
            if value is None and type_ == 'styleable' and '_android_' in name:
                # an android attribute that API 29 lacks (lStar): read the library's own attribute
                value = values.get((type_, name.replace('_android_', '_', 1)))
            if value is not None:
                types.setdefault(type_, {})[name] = (kind, value)
    for package, types in classes.items():
        folder = os.path.join(gen, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for type_, fields in sorted(types.items()):
                f.write('  public static final class %s {\n' % type_)
                for name, (kind, value) in sorted(fields.items()):
                    f.write('    public static %s %s = %s;\n' % (kind, name, value))
                f.write('  }\n')
            f.write('}\n')


ANDROID = '{http://schemas.android.com/apk/res/android}'
SOURCE_ROOTS = ['src/main/java', 'stubs', 'src/test/java']


def pascal(name):
    return ''.join(part[:1].upper() + part[1:] for part in name.split('_'))


def view_type(element):
    tag = element.get('class') if element.tag == 'view' else element.tag
    if '.' in tag:
        return tag
    if tag in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView'):
        return 'android.view.' + tag
    return ('android.webkit.' if tag == 'WebView' else 'android.widget.') + tag


def binding_source(package, name, layout, defined, wanted):
    """The Java source of the view binding for one layout, in the Android build's form (fields in name order)."""
    root = ElementTree.parse(layout).getroot()
    merge = root.tag == 'merge'
    root_type = 'android.view.View' if merge else view_type(root)
    fields, lookups = [], []
    for element in root.iter():
        view_id = element.get(ANDROID + 'id', '')
        if '/' not in view_id:
            continue
        id_name = view_id.split('/', 1)[1]
        field = pascal(id_name)
        field = field[0].lower() + field[1:]
        if element is root:
            fields.append((field, root_type, '(%s) rootView' % root_type))
        elif element.tag == 'include':
            included = pascal(element.get('layout').split('/', 1)[1]) + 'Binding'
            if package + '.' + included not in defined:
                wanted.add(package + '.' + included)
            lookups.append('      id = R.id.%s;\n      View %s = ViewBindings.findChildViewById(rootView, id);\n'
                           '      if (%s == null) {\n        break missingId;\n      }\n'
                           '      %s binding_%s = %s.bind(%s);\n' % (id_name, field, field, included, field, included, field))
            fields.append((field, included, 'binding_' + field))
        else:
            kind = view_type(element)
            lookups.append('      id = R.id.%s;\n      %s %s = ViewBindings.findChildViewById(rootView, id);\n'
                           '      if (%s == null) {\n        break missingId;\n      }\n' % (id_name, kind, field, field))
            fields.append((field, kind, field))
    fields.sort()
    arguments = ''.join(', ' + value for _, _, value in fields)
    create = 'return new %s(%s rootView%s);' % (name, '' if merge else '(%s)' % root_type, arguments)
    if lookups:
        create = ('int id;\n    missingId: {\n%s      %s\n    }\n    String missingId = rootView.getResources().getResourceName(id);\n'
                  '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));' % (''.join(lookups), create))
    if merge:
        inflate = ('  @NonNull\n  public static %s inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {\n'
                   '    if (parent == null) {\n      throw new NullPointerException("parent");\n    }\n'
                   '    inflater.inflate(R.layout.%s, parent);\n    return bind(parent);\n  }\n' % (name, os.path.basename(layout)[:-4]))
    else:
        inflate = ('  @NonNull\n  public static %s inflate(@NonNull LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n  }\n\n'
                   '  @NonNull\n  public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {\n'
                   '    View root = inflater.inflate(R.layout.%s, parent, false);\n    if (attachToParent) {\n      parent.addView(root);\n    }\n'
                   '    return bind(root);\n  }\n' % (name, name, os.path.basename(layout)[:-4]))
    return ('// Generated by build/prepare.py from %s, in the form of the Android build\'s view binding.\n'
            'package %s;\n\nimport android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n'
            'import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\nimport androidx.viewbinding.ViewBinding;\n'
            'import androidx.viewbinding.ViewBindings;\nimport %s.R;\n\npublic final class %s implements ViewBinding {\n'
            '  @NonNull\n  private final %s rootView;\n\n%s'
            '  public %s(@NonNull %s rootView%s) {\n    this.rootView = rootView;\n%s  }\n\n'
            '  @Override\n  @NonNull\n  public %s getRoot() {\n    return rootView;\n  }\n\n%s\n'
            '  @NonNull\n  public static %s bind(@NonNull View rootView) {\n    %s\n  }\n}\n' % (
                os.path.relpath(layout, BASE), package, APP_PACKAGE, name, root_type,
                ''.join('  @NonNull\n  public final %s %s;\n\n' % (kind, field) for field, kind, _ in fields),
                name, root_type, ''.join(', @NonNull %s %s' % (kind, field) for field, kind, _ in fields),
                ''.join('    this.%s = %s;\n' % (field, field) for field, _, _ in fields),
                root_type, inflate, name, create))


def generate_bindings():
    out = os.path.join(TARGET, 'generated-sources', 'bindings')
    shutil.rmtree(out, ignore_errors=True)
    defined, wanted = set(), set()
    for source_root in SOURCE_ROOTS:
        for folder, _, files in os.walk(os.path.join(BASE, source_root)):
            for name in files:
                if name.endswith(('.java', '.kt')):
                    path = os.path.join(folder, name)
                    defined.add(os.path.relpath(path, os.path.join(BASE, source_root)).rsplit('.', 1)[0].replace(os.sep, '.'))
                    wanted.update(re.findall(r'^import\s+([\w.]+\.databinding\.\w+Binding)\s*$',
                                             open(path, encoding='utf-8').read(), re.M))
    layouts = {}
    for name in os.listdir(os.path.join(BASE, 'src', 'main', 'res', 'layout')):
        layouts[pascal(name[:-4]) + 'Binding'] = os.path.join(BASE, 'src', 'main', 'res', 'layout', name)
    done = set()
    while wanted - defined - done:
        binding = sorted(wanted - defined - done)[0]
        done.add(binding)
        package, name = binding.rsplit('.', 1)
        source = binding_source(package, name, layouts[name], defined, wanted)
        folder = os.path.join(out, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, name + '.java'), 'w') as f:
            f.write(source)


def main():
    generate_bindings()
    link_resources(unpack_aars())


if __name__ == '__main__':
    sys.exit(main())
