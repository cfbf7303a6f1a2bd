#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved, puts their classes in target/classes, links the app's
# resources with Debian's aapt (library resources as overlays) and writes the R classes.
# Usage: scripts/android-prepare.sh <file listing the AARs, ':'-separated> <target dir>
set -euo pipefail

AARS_LIST="$1"
TARGET="$2"
AARS="$TARGET/aars"
GEN="$TARGET/generated-sources/r"
OUT="$TARGET/android"
CLASSES="$TARGET/classes"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$AARS" "$GEN" "$OUT" "$CLASSES"

overlays=()
for aar in $(tr ':' ' ' < "$AARS_LIST"); do
    name=$(basename "$aar" .aar)
    dir="$AARS/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            # Where two AARs hold the same class, the first in the pom's order keeps it:
            # androidx.core keeps the 13 classes that the older support-compat repeats.
            unzip -q -n "$dir/classes.jar" -d "$CLASSES" -x 'META-INF/*'
        fi
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$CLASSES" -x 'META-INF/*'
        done
        if [ -d "$dir/res" ]; then
            # aapt v1 does not read some AAPT2-only syntax; rewrite the unpacked copy.
            find "$dir/res" -name '*.xml' -path '*values*' -exec perl -0pi -e \
                's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
                 s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
                 s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g' {} +
            find "$dir/res" -name '*.xml' ! -path '*values*' -exec perl -pi -e \
                's/"\@id\//"\@+id\//g' {} +
        fi
        touch "$dir/.done"
    fi
    # support-compat 28 (the pre-AndroidX library that compact-calendar-view calls) repeats
    # androidx.core's resources in an older form that aapt v1 rejects; its res/ is left out.
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $name != support-compat-* ]]; then
        overlays+=(-S "$dir/res")
    fi
done

# The seed database asset is built from the schema that Room's generated code creates.
python3 scripts/make-lotodb.py src/main/java/com/jalronix/loto/database/LotoDatabase_Impl.java "$OUT/assets/lotodb.db"
assets=(-A "$OUT/assets")

mkdir -p "$OUT/symbols"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${overlays[@]}" "${assets[@]}" \
    -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT/symbols"

# Library R classes: each AAR's own package gets the symbols of its R.txt, with the app's values.
APP_R="$OUT/symbols/R.txt"
for dir in "$AARS"/*/; do
    [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] || continue
    pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$dir/AndroidManifest.xml")
    [ -n "$pkg" ] && [ "$pkg" != "com.jalronix.loto" ] || continue
    perl - "$APP_R" "$dir/R.txt" "$pkg" "$GEN" <<'PERL'
use strict;
my ($app, $lib, $pkg, $gen) = @ARGV;
my %val;
open(my $a, '<', $app) or die;
while (<$a>) { chomp; my ($t, $c, $n, $v) = split(/ /, $_, 4); $val{"$c/$n"} = [$t, $v]; }
close $a;
my %byclass;
open(my $l, '<', $lib) or die;
while (<$l>) {
    chomp; my ($t, $c, $n) = split(/ /, $_, 4);
    next unless exists $val{"$c/$n"};
    my ($type, $v) = @{$val{"$c/$n"}};
    $byclass{$c}{$n} = [$type, $v];
}
close $l;
(my $path = "$gen/$pkg") =~ s/\./\//g;
system('mkdir', '-p', $path);
open(my $o, '>', "$path/R.java") or die;
print $o "package $pkg;\n\npublic final class R {\n";
for my $c (sort keys %byclass) {
    print $o "  public static final class $c {\n";
    for my $n (sort keys %{$byclass{$c}}) {
        my ($type, $v) = @{$byclass{$c}{$n}};
        print $o "    public static final $type $n = $v;\n";
    }
    print $o "  }\n";
}
print $o "}\n";
close $o;
PERL
done
